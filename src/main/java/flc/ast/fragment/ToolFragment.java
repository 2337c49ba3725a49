package flc.ast.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.EventGridBinding;
import app.binding.TransferDialogBinding;

import flc.ast.activity.SelectPhotoActivity;

import helper.ClickHelper;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * The tools tab: six photo tools that open the picker in their mode (1 collage, 2 sticker,
 * 3 nine-grid, 4 mosaic, 5 cartoon, 6 long photo), and the file transfer tiles: photos, videos
 * (each a send / receive / close dialog) and the transfer record.
 */
public class ToolFragment extends BaseNoModelFragment<EventGridBinding> {

    /** The photo-transfer dialog's listeners reach the fragment through this. */
    public static class PhotoTransferHolder {
        public final ToolFragment fragment;

        public PhotoTransferHolder(ToolFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The video-transfer dialog's listeners reach the fragment through this. */
    public static class VideoTransferHolder {
        public final ToolFragment fragment;

        public VideoTransferHolder(ToolFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The transfer record tile's listener reaches the fragment through this. */
    public static class TransferRecordHolder {
        public final ToolFragment fragment;

        public TransferRecordHolder(ToolFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        View[] tools = {mDataBinding.ivPuzzle, mDataBinding.ivSticker, mDataBinding.ivNine,
                mDataBinding.ivMosaic, mDataBinding.ivCartoon, mDataBinding.ivLong,
                mDataBinding.ivPhoto, mDataBinding.ivVideo};
        for (View tool : tools) {
            tool.setOnClickListener(this);
        }
        mDataBinding.ivRecord.setOnClickListener(new TransferRecordClickListener(new TransferRecordHolder(this), new ClickHelper(null)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivPhoto || id == R.id.ivVideo) {
            showTransferDialog(id == R.id.ivVideo);
            return;
        }
        int[] modes = {R.id.ivPuzzle, R.id.ivSticker, R.id.ivNine, R.id.ivMosaic, R.id.ivCartoon, R.id.ivLong};
        for (int i = 0; i < modes.length; i++) {
            if (id == modes[i]) {
                SelectPhotoActivity.sEnterType = i + 1;
                startActivity(SelectPhotoActivity.class);
            }
        }
    }

    /** Send (the picker in mode 7 for photos, 8 for videos), receive (the QR scanner) or close. */
    private void showTransferDialog(boolean video) {
        Dialog dialog = new Dialog(mContext);
        TransferDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_transfer, null, false);
        dialog.setContentView(binding.getRoot());
        ClickHelper helper = new ClickHelper(dialog);
        View send = binding.tvTransfer;
        View receive = binding.tvReceive;
        View close = binding.ivClose;
        if (video) {
            VideoTransferHolder host = new VideoTransferHolder(this);
            send.setOnClickListener(new SelectVideoPermissionClickListener(host, helper));
            receive.setOnClickListener(new ScanQrStoragePermissionClickListener(host, helper));
            close.setOnClickListener(new ToolCloseClickListener(host, helper));
        } else {
            PhotoTransferHolder host = new PhotoTransferHolder(this);
            send.setOnClickListener(new SelectPhotoPermissionClickListener(host, helper));
            receive.setOnClickListener(new ScanQrPermissionClickListener(host, helper));
            close.setOnClickListener(new ToolCancelClickListener(host, helper));
        }
        dialog.show();
    }
}
