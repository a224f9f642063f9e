/*
 * Covers the style grid reached from the new-event form after a title is typed. A locked style
 * must raise the VIP offer and start nothing. An open style leads to a preview, a photo pick, a
 * crop, an upload and finally the event's style fields. The image selector and the crop screen are
 * not run for real: their results are handed straight to the preview with Robolectric's
 * receiveResult. The upload is checked by fetching the image back from its media URL and comparing
 * the byte count with the cropped file.
 */
package cn.ralvovex.daaay.activitys.add;

import static cn.ralvovex.daaay.activitys.add.PickerTest.openRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.activitys.crop.ImageMaskCropActivity;
import cn.ralvovex.daaay.dialog.BuyVipDialog;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class StyleTest extends AppTest {

    StyleSelectActivity openStyles() {
        MainActivity main = startHome();
        signIn("13900000005");
        main.findViewById(R.id.menu2).performClick();
        AddActivity add = next(main, AddActivity.class);
        ((TextView) add.findViewById(R.id.title_input)).setText("Cover");
        // Row index 7 of the form is the style row; the title set just before is what the preview
        // template must show.
        openRow(add, 7);
        StyleSelectActivity styles = next(add, StyleSelectActivity.class);
        GridView grid = styles.findViewById(R.id.grid_view);
        // The styles load asynchronously; the test waits until all 13 are in the adapter.
        waitFor(() -> grid.getAdapter().getCount() == 13);
        return styles;
    }

    static void tap(StyleSelectActivity styles, int position) {
        GridView grid = styles.findViewById(R.id.grid_view);
        // The item view is built through getView and clicked directly, outside any grid. Only a
        // click listener set on the item view itself can react; the grid's item-click listener is
        // never called this way.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    @Test
    public void aLockedStyleOffersVip() {
        StyleSelectActivity styles = openStyles();
        tap(styles, 3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        // No started activity means the locked style did not open a preview.
        assertEquals(null, shadowOf(styles).getNextStartedActivity());
    }

    @Test
    public void aStyleIsPreviewedWithTheUsersOwnCroppedPhoto() throws IOException {
        StyleSelectActivity styles = openStyles();
        // Position 6 is an open style; its id and code are checked at the end as 7 and MAGAZINE.
        tap(styles, 6);
        PreviewActivity preview = next(styles, PreviewActivity.class);
        View template = preview.findViewById(R.id.template_content_view);
        assertEquals("Cover", ((TextView) template.findViewById(R.id.title_text)).getText().toString());

        preview.findViewById(R.id.change_btn).performClick();
        Intent picker = shadowOf(preview).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A real 400 by 300 PNG is written so the crop screen has a decodable file to work on.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The selector's result uses the select_result key with a list of paths; here the list has
        // a single photo.
        shadowOf(preview).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));

        ImageMaskCropActivity crop = next(preview, ImageMaskCropActivity.class);
        // At a phone's size the photo leaves room for Cancel and OK, each with its word.
        View screen = crop.findViewById(android.R.id.content);
        // Layout at 480 by 800 gives the crop screen the size of a phone.
        layout(screen, 480, 800);
        View clip = crop.findViewById(R.id.clip);
        for (int id : new int[]{R.id.cancel_btn, R.id.ensure_btn}) {
            TextView button = crop.findViewById(id);
            assertTrue(button.getText().length() > 0);
            // Each button must have a height and fit below the clip within the 800-pixel screen.
            assertTrue(button.getHeight() > 0 && clip.getHeight() + button.getHeight() <= 800);
        }
        // The clip must still take more than half the screen height.
        assertTrue(clip.getHeight() > 400);
        crop.findViewById(R.id.ensure_btn).performClick();
        assertTrue(crop.isFinishing());
        Intent cropped = shadowOf(crop).getResultIntent();
        // The crop's result carries the path of the cropped file in its url extra, and that file
        // must not be empty.
        assertTrue(new File(cropped.getStringExtra("url")).length() > 0);
        // The crop result is passed to the preview with an intent naming ImageMaskCropActivity as
        // the screen that answered.
        shadowOf(preview).receiveResult(new Intent(preview, ImageMaskCropActivity.class), Activity.RESULT_OK, cropped);
        // The upload runs asynchronously, and styleImg stays empty until it finishes.
        waitFor(() -> !EventInstance.getInstance().getBean().getStyleImg().isEmpty());
        // The uploaded photo is served back from the media address the template loads.
        String url = BrinTechHttpUtil.toMediaUrl(EventInstance.getInstance().getBean().getStyleImg());
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(new File(cropped.getStringExtra("url")).length(), in.readAllBytes().length);
        }

        // Change image leaves room for the confirm button beside it.
        layout(preview.findViewById(android.R.id.content), 480, 800);
        // A zero width would mean the change-image button pushed the confirm button out of the
        // row.
        assertTrue(preview.findViewById(R.id.next_btn).getWidth() > 0);
        preview.findViewById(R.id.next_btn).performClick();
        EventDto event = EventInstance.getInstance().getBean();
        assertEquals(7, (long) event.getStyleId());
        assertEquals("MAGAZINE", event.getStyleCode());
        // Confirming stores the style on the shared event bean and closes the preview.
        assertTrue(preview.isFinishing());
    }
}
