package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Reaches emoji2's package-private background font load (EmojiCompatInitializer's default loader)
 * for DispatchTask, which runs it on the loader's own executor.
 */
public final class BackgroundLoaderBridge {
    private BackgroundLoaderBridge() {
    }

    public static void doLoad(EmojiCompat.MetadataRepoLoader loader,
            EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        ((EmojiCompatInitializer.BackgroundDefaultLoader) loader).doLoad(callback, executor);
    }
}
