/*
 * Binds the security question layout's six views into public fields and holds no variables. The
 * public constructor has mapBindings fill a 7-slot array from the root view. The private
 * constructor casts each slot into its field and tags the root with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ysm.tmscgg.kgwpg.R;

/** The security question screen (activity_set_secure_question). */
public class SetSecureQuestionBinding extends ViewsOnlyBinding {
    /**
     * Slot numbers of the six ids; slot 0 holds the root, which is why the ids start at 1.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.tvTitle, 1);
        idToIndex.put(R.id.ivBack, 2);
        idToIndex.put(R.id.llQuestion, 3);
        idToIndex.put(R.id.etQuestion, 4);
        idToIndex.put(R.id.ivSetAnswerNext, 5);
        idToIndex.put(R.id.etAnswer, 6);
    }

    public final TextView titleText;
    public final ImageView backIcon;
    public final LinearLayout questionLayout;
    public final EditText questionText;
    public final ImageView nextIcon;
    public final EditText answerEdit;

    public SetSecureQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root plus the six mapped ids; this count must follow idToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, idToIndex));
    }

    private SetSecureQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        titleText = (TextView) bindings[1];
        backIcon = (ImageView) bindings[2];
        // The question row is held as a LinearLayout and the question itself as an EditText, so
        // the layout must use those types or the casts throw.
        questionLayout = (LinearLayout) bindings[3];
        questionText = (EditText) bindings[4];
        nextIcon = (ImageView) bindings[5];
        answerEdit = (EditText) bindings[6];
        // The root's tag is emptied before setRootTag attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
