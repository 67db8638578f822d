/*
 * Starts the system content picker once, on first creation. On its result it gathers the chosen
 * URIs, copies each into the app's cache and writes the copied paths into the null entries of a
 * copy of the caller's old_list. Entries already filled are left alone. A URI whose copy fails is
 * consumed with its slot left empty, and at most count new paths are added. Cancelling the picker
 * answers RESULT_CANCELED with no data.
 */
package tools.selectphoto;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker of the photo screens: it lets the user choose pictures from the device's
 * gallery, copies them into the app's files and puts them into the empty slots of "old_list" (at
 * most "count"), answering with result code 4 and the filled "old_list".
 */
public class SelectPhotoActivity extends Activity {

    public static final int RESULT_PICKED = 4;
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, so a rotated screen does not open a second picker while the first
        // is pending.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("count", 1) > 1);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Multi-select pickers return ClipData, while single picks may set only getData, so both
        // are read.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        String[] slots = getIntent().getStringArrayExtra("old_list");
        // With no list from the caller there is one slot.
        if (slots == null) slots = new String[1];
        // Works on a copy of the array, so the caller's extra is not changed.
        slots = slots.clone();
        // Example: slots [a, null, null, b, null] with count 2 and three picked URIs fill slots 1
        // and 2 and leave slot 4 empty. A missing count defaults to the number of slots.
        int room = getIntent().getIntExtra("count", slots.length);
        int next = 0;
        for (int i = 0; i < slots.length && next < uris.size() && room > 0; i++) {
            if (slots[i] != null) continue;
            String path = copy(uris.get(next++));
            if (path != null) {
                slots[i] = path;
                room--;
            }
        }
        setResult(RESULT_PICKED, new Intent().putExtra("old_list", slots));
        finish();
    }

    private String copy(Uri uri) {
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "photos");
        dir.mkdirs();
        // Nanosecond names keep the copies in one result apart; every copy gets .jpg whatever its
        // source type.
        File out = new File(dir, "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            // The loop stops when read returns -1 at the end, or if it returns 0.
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
