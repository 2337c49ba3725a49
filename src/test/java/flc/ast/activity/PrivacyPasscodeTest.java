/*
 * Covers the privacy album's passcode flow and the album screen behind it. The passcode tests read
 * SharedPreferences through SPUtil under the keys myPassword, myProblem, myAnswer and
 * isHavePassword, to check what each screen stored or to seed it. Each screen is followed to the
 * next through the intent it starts. The album tests seed records with store and storeCollect and
 * read them back with albums and collects. PrivacyAlbumActivity.sEnterPrivacy chooses between
 * privacy and favourite mode and is set before each build.
 */
package flc.ast.activity;

import static flc.ast.TestState.*;
import static flc.ast.activity.AlbumTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import flc.ast.view.PasscodeView;
import stark.common.basic.utils.SPUtil;
import ysm.tmscgg.kgwpg.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPasscodeTest {

    @Before
    public void setUp() throws Exception {
        AlbumTests.reset();
    }

    /**
     * For each digit, clicks every keypad child labelled with that digit. It then lets 2000 ms
     * elapse, so the passcode view's delayed reactions have run before the caller asserts.
     */
    private static void type(PasscodeView view, String digits) {
        ViewGroup keypad = (ViewGroup) view.inputLayout;
        for (char digit : digits.toCharArray()) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                TextView key = (TextView) keypad.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(digit))) key.performClick();
            }
        }
        elapse(2000);
    }

    /**
     * Fills both passcode fields and confirms, to drive SetPwdActivity's checks.
     */
    private static void enter(SetPwdActivity screen, String first, String second) {
        screen.mDataBinding.passwordEdit.setText(first);
        screen.mDataBinding.passwordAgainEdit.setText(second);
        tap(screen.mDataBinding.confirmButton);
    }

    @Test
    public void settingAPasscodeChecksLengthAndMatchThenStoresTheQuestion() throws Exception {
        // With no passcode stored, the privacy button leads to SetPwdActivity.
        LocalAlbumActivity albums = Robolectric.buildActivity(LocalAlbumActivity.class).setup().get();
        tap(albums.mDataBinding.ivPrivacyAlbum);
        SetPwdActivity setPwd = follow(albums);
        // Checks run in order: length 6, then a non-empty repeat, then a match. 12345 fails the
        // first, an empty repeat the second, and 654321 the third; none of these stores anything.
        enter(setPwd, "12345", "12345");
        assertEquals(str(R.string.please_input_6_pw), toast());
        enter(setPwd, "123456", "");
        assertEquals(str(R.string.please_input_6_pw_again), toast());
        enter(setPwd, "123456", "654321");
        assertEquals(str(R.string.password_no_equals), toast());
        assertEquals("", SPUtil.getString(ctx(), "myPassword", ""));
        enter(setPwd, "123456", "123456");
        // The passcode is stored as soon as it matches, before any question is chosen.
        assertEquals("123456", SPUtil.getString(ctx(), "myPassword", ""));
        SetSecureQuestionActivity question = follow(setPwd);
        // Next with no answer is refused.
        tap(question.mDataBinding.nextIcon);
        assertEquals(str(R.string.please_set_answer), toast());
        tap(question.mDataBinding.questionLayout);
        // The second entry of question_list is picked through the menu.
        String asked = ctx().getResources().getStringArray(R.array.question_list)[1];
        // DialogX's menu takes a row's tap only after a touch-down on its list, as on a screen.
        View row = withText(question.getWindow().getDecorView(), asked);
        while (!(row instanceof ListView)) row = (View) row.getParent();
        ListView menu = (ListView) row;
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        menu.performItemClick(menu.getChildAt(1), 1, menu.getItemIdAtPosition(1));
        assertEquals(asked, question.mDataBinding.questionText.getText().toString());
        question.mDataBinding.answerEdit.setText("Rex");
        tap(question.mDataBinding.nextIcon);
        assertEquals("Rex", SPUtil.getString(ctx(), "myAnswer", ""));
        assertEquals(asked, SPUtil.getString(ctx(), "myProblem", ""));
        assertTrue(SPUtil.getBoolean(ctx(), "isHavePassword", false));
        assertTrue(question.isFinishing());

        // Now that isHavePassword is set, the same button leads to InputPwdActivity instead.
        tap(albums.mDataBinding.ivPrivacyAlbum);
        assertEquals(InputPwdActivity.class.getName(), nextStarted(albums));
    }

    @Test
    public void aWrongCodeShowsTheWrongStateAndTheRightOneOpensThePrivacyAlbum() throws Exception {
        SPUtil.putString(ctx(), "myPassword", "246810");
        InputPwdActivity screen = Robolectric.buildActivity(InputPwdActivity.class).setup().get();
        PasscodeView code = screen.mDataBinding.passcodeView;
        // 246811 differs from the stored code only in its last digit.
        type(code, "246811");
        assertEquals(code.wrongText, code.tvPrompt.getText());
        // After the shake the prompt turns plain again, as the dots do.
        assertEquals(code.normalStatusColor, code.tvPrompt.getCurrentTextColor());
        // The keypad stays shown and nothing starts, so another try is possible.
        assertEquals(View.VISIBLE, code.inputLayout.getVisibility());
        assertNull(nextStarted(screen));

        type(code, "246810");
        assertEquals(code.correctText, code.tvPrompt.getText());
        assertEquals(code.correctStatusColor, code.tvPrompt.getCurrentTextColor());
        // A right code finishes this screen and starts the privacy album, whose title shows
        // privacy mode.
        assertTrue(screen.isFinishing());
        PrivacyAlbumActivity album = follow(screen);
        assertEquals(str(R.string.privacy_album_title), album.mDataBinding.tvTitle.getText().toString());
    }

    @Test(expected = RuntimeException.class)
    public void aStoredPasscodeWithOtherThanDigitsIsRefused() {
        SPUtil.putString(ctx(), "myPassword", "abc123");
        // A stored code with letters makes building InputPwdActivity throw. The test passes only
        // if setup raises a RuntimeException.
        Robolectric.buildActivity(InputPwdActivity.class).setup();
    }

    @Test
    public void aForgottenPasscodeIsReplacedAfterTheRightAnswer() throws Exception {
        // Seeds a code, a question and an answer under the keys the setting flow writes.
        SPUtil.putString(ctx(), "myPassword", "111111");
        SPUtil.putString(ctx(), "myProblem", "Pet?");
        SPUtil.putString(ctx(), "myAnswer", "Rex");
        InputPwdActivity input = Robolectric.buildActivity(InputPwdActivity.class).setup().get();
        tap(input.mDataBinding.tvForget);
        SetSecureQuestionActivity question = follow(input);
        // The question screen shows the stored problem.
        assertEquals("Pet?", question.mDataBinding.questionText.getText().toString());
        question.mDataBinding.answerEdit.setText("Max");
        tap(question.mDataBinding.nextIcon);
        // A wrong answer toasts answer_def and stays. The right one opens SetPwdActivity, titled
        // for updating.
        assertEquals(str(R.string.answer_def), toast());
        question.mDataBinding.answerEdit.setText("Rex");
        tap(question.mDataBinding.nextIcon);
        SetPwdActivity setPwd = follow(question);
        assertEquals(str(R.string.update_password), setPwd.mDataBinding.titleText.getText().toString());
        enter(setPwd, "222222", "222222");
        assertEquals("222222", SPUtil.getString(ctx(), "myPassword", ""));
        assertEquals(str(R.string.update_password_suc), toast());
    }

    @Test
    public void theModeSwitchShowsPrivacyItemsOrFavourites() {
        // Seeds two records, one of type 1 and one of type 2 named "Home", plus one favourite.
        // Only the type 1 record's path is expected in privacy mode.
        store(album("p", 1, "", "/s/secret.jpg"), album("l", 2, "Home", "/s/home.jpg"));
        storeCollect("/s/liked.jpg");
        PrivacyAlbumActivity.sEnterPrivacy = true;
        PrivacyAlbumActivity privacy = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        assertEquals(str(R.string.privacy_album_title), privacy.mDataBinding.tvTitle.getText().toString());
        assertEquals("/s/secret.jpg", ((adapter.AlbumAdapter) privacy.mDataBinding.rvAlbum.getAdapter()).getItem(0));
        assertEquals(1, privacy.mDataBinding.rvAlbum.getAdapter().getItemCount());

        PrivacyAlbumActivity.sEnterPrivacy = false;
        PrivacyAlbumActivity likes = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        assertEquals(str(R.string.like_album_title), likes.mDataBinding.tvTitle.getText().toString());
        // With sEnterPrivacy false, the screen takes the favourites title and lists the collected
        // path.
        assertEquals("/s/liked.jpg", ((adapter.AlbumAdapter) likes.mDataBinding.rvAlbum.getAdapter()).getItem(0));
    }

    @Test
    public void privacyAlbumAddsSelectsMovesSharesAndDeletes() {
        // The first path to be picked lies under the app's files directory; the second is a bare
        // path.
        String file = ctx().getFilesDir() + "/x.jpg";
        PrivacyAlbumActivity.sEnterPrivacy = true;
        PrivacyAlbumActivity screen = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.mDataBinding.tvNoData.getVisibility());
        tap(screen.mDataBinding.ivAdd);
        // pick supplies two paths from the add screen. The new record has type 1, the type shown
        // in privacy mode in the test above.
        pick(screen, file, "/s/y.mp4");
        assertEquals(1, albums().get(0).type);
        assertEquals(2, screen.mDataBinding.rvAlbum.getAdapter().getItemCount());

        // Outside select mode, tapping an item opens its detail for a result, with the path in the
        // static sPhotoPath.
        tap(item(screen.mDataBinding.rvAlbum, 1));
        assertEquals("/s/y.mp4", PhotoDetailActivity.sPhotoPath);
        assertEquals(PhotoDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A long press enters select mode, after which the tap selects item 0.
        item(screen.mDataBinding.rvAlbum, 0).performLongClick();
        tap(item(screen.mDataBinding.rvAlbum, 0));
        tap(screen.mDataBinding.ivShare);
        // Share starts a chooser wrapping an ACTION_SEND_MULTIPLE intent, read back from
        // EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Output hands the selected paths to AddAlbumActivity through sListPath. Collect stores
        // them as a favourite record.
        tap(screen.mDataBinding.ivOutPut);
        assertEquals(Arrays.asList(file), AddAlbumActivity.sListPath);
        tap(screen.mDataBinding.ivCollect);
        assertEquals(Arrays.asList(file), collects().get(0).paths);

        item(screen.mDataBinding.rvAlbum, 0).performLongClick();
        tap(screen.mDataBinding.ivAll);
        tap(screen.mDataBinding.ivDelete);
        tap(withText(screen.getWindow().getDecorView(), str(R.string.confirm_text)));
        // Select all, delete and confirm. The 600 ms elapse lets the removal after confirming
        // finish before the checks.
        elapse(600);
        // The record survives with no paths. This screen and LocalAlbumActivity both show their
        // empty-state views for it.
        assertTrue(albums().get(0).paths.isEmpty());
        assertEquals(View.VISIBLE, screen.mDataBinding.tvNoData.getVisibility());
        assertEquals(1, albums().size());
        LocalAlbumActivity local = Robolectric.buildActivity(LocalAlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, local.mDataBinding.ivNotData.getVisibility());
    }
}
