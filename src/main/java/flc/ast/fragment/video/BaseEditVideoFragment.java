/*
 * Base for the video edit panels: onCreate caches the host activity as VideoEditActivity, and
 * subclasses use it to drive the shared player and edit mode.
 */
package flc.ast.fragment.video;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import flc.ast.activity.VideoEditActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditVideoFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB>
{
    public VideoEditActivity mVideoEditActivity;

    public abstract void backToMain();

    public abstract void onShow();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        mVideoEditActivity = (VideoEditActivity) getActivity();
    }
}
