package app.level;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefaultLevelTest {

    @Test
    public void passesOneToBaseLevel() {
        assertEquals(1, new DefaultLevel().level);
    }
}
