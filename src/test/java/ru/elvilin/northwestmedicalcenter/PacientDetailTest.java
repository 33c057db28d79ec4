/*
 * Tests the referral form screen in Robolectric: filling and sending a new referral with picked
 * files and camera photos, loading an existing one with its status and files, and the alerts shown
 * when a send is refused. Files enter through faked activity results. `pick` serves bytes from a
 * registered content URI in answer to the GET_CONTENT request, and the camera path writes a JPEG
 * to the URI the app puts in EXTRA_OUTPUT. Native graphics mode makes Bitmap compress and decode
 * work on real pixels, which the photo size check relies on. What was sent is checked in the
 * backend's stored referral and file bytes.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.ui.pacients.PacientDetail;

/** Job 8: a referral, new or existing, with its files. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacientDetailTest extends AppHost {

    /**
     * Builds the screen from the intent `newInstance` returns, then idles the main looper. Work
     * posted during setup has then run before the caller reads any views.
     */
    private static PacientDetail open(Pacients pacient) {
        PacientDetail detail = Robolectric.buildActivity(PacientDetail.class,
                PacientDetail.newInstance(RuntimeEnvironment.getApplication(), pacient)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return detail;
    }

    /**
     * Makes a synchronous Retrofit call with the user's check code and the id as a string.
     * `body()` is null for an unsuccessful response, so callers rely on the referral existing.
     */
    private static Pacients fromServer(User user, int id) throws Exception {
        return NetworkService.getInstance().getApi().getPacient(user.getCheckCode(), String.valueOf(id)).execute().body();
    }

    /**
     * Fakes the file chooser. The click must start a GET_CONTENT request, and the content is
     * served from a content URI whose last segment is the given name. RESULT_OK then returns that
     * URI, and the shown file name is expected to come from that segment.
     */
    private static void pick(PacientDetail detail, String name, byte[] content) {
        click(detail.findViewById(android.R.id.content), R.id.loadImage);
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri uri = Uri.parse("content://picked/" + name);
        shadowOf(detail.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static int icon(GridLayout grid, int index) {
        // Returns the drawable resource id that the row's image was created from, so file-type
        // icons can be compared with `R.drawable` ids.
        return shadowOf(((ImageView) grid.getChildAt(index).findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds a minimal ResolveInfo, registered below for ACTION_IMAGE_CAPTURE, so that the capture
     * intent resolves in the test package manager.
     */
    private static ResolveInfo camera() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "camera";
        info.activityInfo.name = "Camera";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        return info;
    }

    @Test
    public void newReferralIsSentWithPickedFilesAndACameraPhoto() throws Exception {
        User user = doctor("send@clinic.example", "+7 (900) 000-00-12");
        // An empty Pacients object opens the form for a new referral.
        PacientDetail detail = open(new Pacients());
        View form = detail.findViewById(android.R.id.content);
        type(form, R.id.fullName, "Орлова Мария");
        type(form, R.id.phone, "9215550011");
        // Ten typed digits are expected to be formatted as +7 followed by groups of three, three,
        // two and two digits.
        assertEquals("+7 (921) 555-00-11", ((TextView) form.findViewById(R.id.phone)).getText().toString());
        type(form, R.id.email, "orlova@mail.example");
        ((Spinner) form.findViewById(R.id.diagnosys)).setSelection(3);
        ((CheckBox) form.findViewById(R.id.extrenal)).setChecked(true);

        // Diagnosis index 3 is expected to be sent as the value checked after sending. The grid
        // gets one child per attached file, in the order the files were added.
        GridLayout grid = form.findViewById(R.id.imagesGrid);
        pick(detail, "Анализ крови.pdf", "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8));
        pick(detail, "letter.docx", "docx".getBytes(StandardCharsets.UTF_8));
        pick(detail, "направление", "без расширения".getBytes(StandardCharsets.UTF_8));
        // A .pdf name gets the PDF icon and a .docx name gets the Word icon. The file without an
        // extension is checked only after sending, by its stored name and bytes.
        assertEquals(R.drawable.ic_adobe_pdf, icon(grid, 0));
        assertEquals("Анализ крови.pdf", ((TextView) grid.getChildAt(0).findViewById(R.id.fileName)).getText().toString());
        assertEquals(R.drawable.ic_microsoft_word, icon(grid, 1));

        // The fake camera is registered before the click so that the capture intent can resolve.
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                camera());
        click(form, R.id.cameraButton);
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The first capture returns OK with nothing written to the output URI, and the grid must
        // stay at three files.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(3, grid.getChildCount());
        click(form, R.id.cameraButton);
        camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The app's output URI is read from EXTRA_OUTPUT, and a 200×120 JPEG is written there as a
        // camera would.
        Uri imageUri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = detail.getContentResolver().openOutputStream(imageUri)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(4, grid.getChildCount());

        click(form, R.id.sendButton);
        // A successful send closes the form and opens the work screen.
        waitUntil(detail::isFinishing);
        next(detail, WorkActivity.class);
        JsonObject sent = backend.pacientsOf(user.getId()).get(0);
        assertEquals("Орлова Мария", sent.get("NAME").getAsString());
        assertEquals("ДТЗ", sent.get("PROPERTY_DIAG").getAsString());
        assertTrue(sent.get("PROPERTY_EXTRENAL_HOSPITAL").getAsBoolean());
        // There are four files: the three picked ones plus the second photo, in the order added.
        // Each stored path ends with the original file name.
        assertEquals(4, sent.getAsJsonArray("FILES").size());
        String pdf = sent.getAsJsonArray("FILES").get(0).getAsString();
        assertTrue(pdf.endsWith("/Анализ крови.pdf"));
        assertEquals("%PDF-1.4 report", new String(backend.file(pdf), StandardCharsets.UTF_8));
        String plain = sent.getAsJsonArray("FILES").get(2).getAsString();
        assertTrue(plain.endsWith("/направление"));
        assertEquals("без расширения", new String(backend.file(plain), StandardCharsets.UTF_8));
        byte[] sentPhoto = backend.file(sent.getAsJsonArray("FILES").get(3).getAsString());
        // The 200×120 photo is expected back at 100×60, which is half in each dimension.
        Bitmap halved = BitmapFactory.decodeByteArray(sentPhoto, 0, sentPhoto.length);
        assertEquals(100, halved.getWidth());
        assertEquals(60, halved.getHeight());
    }

    @Test
    public void existingReferralFillsTheFormAndDownloadsItsFiles() throws Exception {
        User user = doctor("existing@clinic.example", "+7 (900) 000-00-13");
        // The existing referral is created with one PDF part under `file[]`, so the form should
        // later list one file.
        int id = referral(user, "Лебедев Игорь", MultipartBody.Part.createFormData("file[]", "scan.pdf",
                RequestBody.create(MediaType.parse("application/pdf"), "%PDF scan")));
        // When a status and a date are set, the status line is expected as the Статус prefix, then
        // the hospitalisation label, then that date. The discharge control is shown as well.
        backend.setStatus(id, "Дата подтверждена", "21.12.2026");
        backend.setAnswer(id, "answer.pdf", "%PDF answer".getBytes(StandardCharsets.UTF_8));

        PacientDetail detail = open(fromServer(user, id));
        View form = detail.findViewById(android.R.id.content);
        assertEquals("Лебедев Игорь", ((TextView) form.findViewById(R.id.fullName)).getText().toString());
        assertEquals("ДТЗ", ((Spinner) form.findViewById(R.id.diagnosys)).getSelectedItem());
        assertEquals("Статус: Госпитализация: 21.12.2026", ((TextView) form.findViewById(R.id.status)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.discharge).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.status).getVisibility());
        // After a simulated process death the restored screen must still show the name. The checks
        // that follow use the original screen's views.
        PacientDetail restored = afterProcessDeath(detail, PacientDetail.class);
        assertEquals("Лебедев Игорь", ((TextView) restored.findViewById(R.id.fullName)).getText().toString());

        GridLayout grid = form.findViewById(R.id.imagesGrid);
        // The file list fills asynchronously, so the test waits for exactly one child.
        waitUntil(() -> grid.getChildCount() == 1);
        assertEquals(R.drawable.ic_adobe_pdf, icon(grid, 0));
        // Tapping the image must open the file with ACTION_VIEW, through a content URI from the
        // app's provider that points at the cached copy.
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://ru.elvilin.northwestmedicalcenter.provider/cache/scan.pdf", view.getData().toString());
        // Removing a file asks for confirmation, and the row disappears with no wait.
        click(grid.getChildAt(0), R.id.removeButton);
        yes(alert("Удалить файл?"));
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void statusTextWithoutAStatusOrWithoutADate() throws Exception {
        User user = doctor("status@clinic.example", "+7 (900) 000-00-14");
        int sent = referral(user, "Новиков Павел");
        int working = referral(user, "Федорова Ольга");
        // The first referral gets no status. The second gets a status with a null date.
        backend.setStatus(working, "В работе", null);
        PacientDetail detail = open(fromServer(user, sent));
        // No status reads as Отправлена, and the discharge control is hidden.
        assertEquals("Статус: Отправлена", ((TextView) detail.findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.discharge).getVisibility());
        detail = open(fromServer(user, working));
        // A status without a date is shown as just the status text after the prefix.
        assertEquals("Статус: В работе", ((TextView) detail.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void refusedSendsKeepTheFormAndShowAnAlert() throws Exception {
        User user = doctor("sendgone@clinic.example", "+7 (900) 000-00-15");
        int id = referral(user, "Соколова Вера");
        PacientDetail detail = open(fromServer(user, id));
        // The picked file is one byte more than 1 MiB. Sending is expected to end in the transfer
        // alert and keep the form open.
        pick(detail, "scan.tif", new byte[1024 * 1024 + 1]);
        click(detail.findViewById(android.R.id.content), R.id.sendButton);
        alert("Ошибка передачи данных, повторите попытку позже").dismiss();
        assertFalse(detail.isFinishing());

        detail = open(fromServer(user, id));
        // The referral is deleted on the server before sending. The send must then report that the
        // referral is not found, again without closing the form.
        NetworkService.getInstance().getApi().removePacient(id, user.getCheckCode()).execute();
        click(detail.findViewById(android.R.id.content), R.id.sendButton);
        alert("Обращение не найдено на сервере");
        assertFalse(detail.isFinishing());
    }
}
