/*
 * Registers each layout once, in a static block, under two keys: its integer layout id, which
 * selects a binding class, and its root tag string, which resolves back to that id. getLayoutId
 * turns a tag into an id, and getDataBinder turns an id and a root view into a new binding through
 * reflection. Ids and tags the table lacks give 0 or null rather than an error. Only single-root
 * bindings are built, because the view-array variant returns null for every id.
 */
package ysm.tmscgg.kgwpg;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.binding.ActivityInputPwdBinding;
import app.binding.ActivityLocalAlbumBinding;
import app.binding.AddListBinding;
import app.binding.AlbumLayoutBindingImpl;
import app.binding.AlbumBinding;
import app.binding.AlbumDialogBinding;
import app.binding.AlbumItemBinding;
import app.binding.CartoonEditBinding;
import app.binding.CropImageBinding;
import app.binding.DateTimeItemBinding;
import app.binding.DayChildItemBinding;
import app.binding.DialogConfirmBindingImpl;
import app.binding.EditorBinding;
import app.binding.EventGridBinding;
import app.binding.EventListBinding;
import app.binding.FileItemBindingImpl;
import app.binding.FilterBinding;
import app.binding.FilterItemBinding;
import app.binding.IconItemBindingImpl;
import app.binding.IconSelectBinding;
import app.binding.ImageEditBinding;
import app.binding.AvatarBindingImpl;
import app.binding.ImageItemBinding;
import app.binding.StickerItemBindingImpl;
import app.binding.ImageTitleBinding;
import app.binding.MediaGroupItemBinding;
import app.binding.ListBinding;
import app.binding.ListLayoutBindingImpl;
import app.binding.ListPanelBinding;
import app.binding.MainBinding;
import app.binding.MosaicItemBinding;
import app.binding.MovieEditBinding;
import app.binding.MusicAlbumDetailBinding;
import app.binding.MusicListBindingImpl;
import app.binding.PaintBaseBindingImpl;
import app.binding.PaintColorBinding;
import app.binding.PicDetailBindingImpl;
import app.binding.PicFilterBindingImpl;
import app.binding.PrivacyListBinding;
import app.binding.ProgressDialogBinding;
import app.binding.ActivityFileSendBindingImpl;
import app.binding.PuzzleBinding;
import app.binding.QrCodeBinding;
import app.binding.RatioListBinding;
import app.binding.RecycleEditBinding;
import app.binding.RenameDialogBindingImpl;
import app.binding.RoundImageBinding;
import app.binding.ScaleImageBinding;
import app.binding.SeekBarPanelLayoutBindingImpl;
import app.binding.SetPwdBinding;
import app.binding.SetSecureQuestionBinding;
import app.binding.ShareBinding;
import app.binding.SpeedBarBinding;
import app.binding.StickerBinding;
import app.binding.TabPagerBinding;
import app.binding.TextPanelBinding;
import app.binding.TrackBinding;
import app.binding.TransferDialogBinding;
import app.binding.ActivityPhotoDetailBindingImpl;
import app.binding.VideoEditBinding;
import app.binding.VideoItemAltBinding;
import app.binding.VideoItemBinding;
import app.binding.VideoPlayerBinding;
import app.binding.VideoTextBinding;

/**
 * Written by the data-binding compiler in a Gradle build: maps each data-bound layout (its root
 * tag "layout/NAME_0") to the binding class that app.binding holds for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id, and SparseArray avoids boxing the int keys. One class may sit
     * under several ids: ListPanelBinding serves both item_rv_day_style1 and item_rv_month_style.
     */
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();
    /**
     * Maps each layout's root tag, "layout/" + name + "_0", to its layout id; getLayoutId is its
     * only reader.
     */
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        // Static initializers run in source order, so both maps are created before these calls
        // fill them. If the field declarations moved below this block, the first put would meet a
        // null map. Each call must pass the same layout as both name and id, or tag lookup and
        // class lookup would point at different layouts.
        put("activity_add_album", R.layout.activity_add_album, AddListBinding.class);
        put("activity_cartoon_photo", R.layout.activity_cartoon_photo, CartoonEditBinding.class);
        put("activity_create_album", R.layout.activity_create_album, AlbumBinding.class);
        put("activity_edit_photo", R.layout.activity_edit_photo, ImageEditBinding.class);
        put("activity_file_receive_page", R.layout.activity_file_receive_page, ProgressDialogBinding.class);
        put("activity_file_send", R.layout.activity_file_send, ActivityFileSendBindingImpl.class);
        put("activity_file_send_show_qr", R.layout.activity_file_send_show_qr, QrCodeBinding.class);
        put("activity_home", R.layout.activity_home, MainBinding.class);
        put("activity_input_pwd", R.layout.activity_input_pwd, ActivityInputPwdBinding.class);
        put("activity_local_album", R.layout.activity_local_album, ActivityLocalAlbumBinding.class);
        put("activity_long_photo", R.layout.activity_long_photo, ScaleImageBinding.class);
        put("activity_mosaic_photo", R.layout.activity_mosaic_photo, EditorBinding.class);
        put("activity_music_album", R.layout.activity_music_album, MovieEditBinding.class);
        put("activity_music_album_detail", R.layout.activity_music_album_detail, MusicAlbumDetailBinding.class);
        put("activity_music_album_list", R.layout.activity_music_album_list, ListBinding.class);
        put("activity_music_preview", R.layout.activity_music_preview, ShareBinding.class);
        put("activity_nine_photo", R.layout.activity_nine_photo, CropImageBinding.class);
        put("activity_photo_detail", R.layout.activity_photo_detail, ActivityPhotoDetailBindingImpl.class);
        put("activity_pic_preview", R.layout.activity_pic_preview, PicDetailBindingImpl.class);
        put("activity_privacy_album", R.layout.activity_privacy_album, PrivacyListBinding.class);
        put("activity_puzzle_photo", R.layout.activity_puzzle_photo, PuzzleBinding.class);
        put("activity_select_photo", R.layout.activity_select_photo, ListLayoutBindingImpl.class);
        put("activity_set_pwd", R.layout.activity_set_pwd, SetPwdBinding.class);
        put("activity_set_secure_question", R.layout.activity_set_secure_question, SetSecureQuestionBinding.class);
        put("activity_sticker_photo", R.layout.activity_sticker_photo, StickerBinding.class);
        put("activity_transfer_record", R.layout.activity_transfer_record, TabPagerBinding.class);
        put("activity_video_edit", R.layout.activity_video_edit, VideoEditBinding.class);
        put("activity_video_preview", R.layout.activity_video_preview, VideoPlayerBinding.class);
        put("dialog_add_album", R.layout.dialog_add_album, AlbumDialogBinding.class);
        put("dialog_delete", R.layout.dialog_delete, DialogConfirmBindingImpl.class);
        put("dialog_rename", R.layout.dialog_rename, RenameDialogBindingImpl.class);
        put("dialog_transfer", R.layout.dialog_transfer, TransferDialogBinding.class);
        put("fragment_edit_img_fliter", R.layout.fragment_edit_img_fliter, FilterBinding.class);
        put("fragment_home", R.layout.fragment_home, AlbumLayoutBindingImpl.class);
        put("fragment_img_adjust", R.layout.fragment_img_adjust, SeekBarPanelLayoutBindingImpl.class);
        put("fragment_img_char", R.layout.fragment_img_char, TextPanelBinding.class);
        put("fragment_img_crop", R.layout.fragment_img_crop, RatioListBinding.class);
        put("fragment_img_paint", R.layout.fragment_img_paint, PaintBaseBindingImpl.class);
        put("fragment_music", R.layout.fragment_music, EventListBinding.class);
        put("fragment_tab", R.layout.fragment_tab, RecycleEditBinding.class);
        put("fragment_tool", R.layout.fragment_tool, EventGridBinding.class);
        put("fragment_video_filter", R.layout.fragment_video_filter, PicFilterBindingImpl.class);
        put("fragment_video_music", R.layout.fragment_video_music, MusicListBindingImpl.class);
        put("fragment_video_speed", R.layout.fragment_video_speed, SpeedBarBinding.class);
        put("fragment_video_tailor", R.layout.fragment_video_tailor, TrackBinding.class);
        put("fragment_video_text", R.layout.fragment_video_text, VideoTextBinding.class);
        put("item_color", R.layout.item_color, PaintColorBinding.class);
        put("item_filter", R.layout.item_filter, FilterItemBinding.class);
        put("item_icon", R.layout.item_icon, IconItemBindingImpl.class);
        put("item_ie_mosaic_img", R.layout.item_ie_mosaic_img, MosaicItemBinding.class);
        put("item_image", R.layout.item_image, AvatarBindingImpl.class);
        put("item_img_and_video", R.layout.item_img_and_video, MediaGroupItemBinding.class);
        put("item_music", R.layout.item_music, ImageItemBinding.class);
        put("item_rv_add_album_style", R.layout.item_rv_add_album_style, ImageTitleBinding.class);
        put("item_rv_album_style", R.layout.item_rv_album_style, FileItemBindingImpl.class);
        put("item_rv_choose_album_style", R.layout.item_rv_choose_album_style, VideoItemBinding.class);
        put("item_rv_day_child_style", R.layout.item_rv_day_child_style, DayChildItemBinding.class);
        put("item_rv_day_style1", R.layout.item_rv_day_style1, ListPanelBinding.class);
        put("item_rv_month_child_style", R.layout.item_rv_month_child_style, DateTimeItemBinding.class);
        put("item_rv_month_style", R.layout.item_rv_month_style, ListPanelBinding.class);
        put("item_rv_music_album_style", R.layout.item_rv_music_album_style, RoundImageBinding.class);
        put("item_rv_music_list_style", R.layout.item_rv_music_list_style, AlbumItemBinding.class);
        put("item_rv_record_style", R.layout.item_rv_record_style, VideoItemAltBinding.class);
        // This layout shares VideoItemAltBinding with item_rv_record_style, so both ids produce an
        // instance of the same class.
        put("item_select_video", R.layout.item_select_video, VideoItemAltBinding.class);
        put("item_sticker", R.layout.item_sticker, StickerItemBindingImpl.class);
        put("item_tab_icon", R.layout.item_tab_icon, IconSelectBinding.class);
    }

    /**
     * Records both directions for one layout. A repeated layoutId silently replaces the earlier
     * class, and a repeated name replaces the earlier tag's id. Example: "activity_home" adds
     * R.layout.activity_home → MainBinding and "layout/activity_home_0" → R.layout.activity_home.
     */
    private static void put(String layoutName, int layoutId, Class<? extends ViewDataBinding> binding) {
        BINDINGS.put(layoutId, binding);
        TAGS.put("layout/" + layoutName + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that no put registered gives null here, and the method returns null rather than
        // throwing.
        Class<? extends ViewDataBinding> binding = BINDINGS.get(layoutId);
        if (binding == null) return null;
        try {
            // Each registered class needs a public constructor taking exactly
            // (DataBindingComponent, View). getConstructor sees only public constructors, so a
            // class without one fails when its layout is first bound, not at startup.
            return binding.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            // This catch covers a missing constructor, an abstract class, an access failure, and
            // an exception thrown inside the constructor (wrapped as InvocationTargetException).
            // Each is rethrown unchecked, with the layout id in the message and the cause kept.
            throw new IllegalStateException("cannot bind layout " + layoutId, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root binding is ever built: null comes back for every layout id, even one the
        // table holds.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is checked before the lookup. A null tag and an unknown tag both end as 0.
        // For example, "layout/activity_home_0" gives R.layout.activity_home, but
        // "layout/activity_home" without the suffix gives 0.
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return id == 0 ? "_all" : null;
    }
}
