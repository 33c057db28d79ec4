/*
 * Shows one patient's referral form, fills it from the Pacients object passed in the Intent, and
 * sends it to the server as a multipart request with its attachments. Attachments come from three
 * sources: the patient's stored file URLs, the system file picker, and the camera. Each source
 * writes its data to the app cache where it can and then calls addItemToGrid. That method both
 * shows a tile and appends the File to selectedFiles, which sendPatient later turns into upload
 * parts. Stored files are downloaded on an RxJava io thread and added to the grid on the main
 * thread, and onDestroy disposes that subscription.
 */
package ru.elvilin.northwestmedicalcenter.ui.pacients;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.MainApplication;
import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.databinding.ActivityPacientDetailBinding;
import ru.elvilin.northwestmedicalcenter.databinding.ItemUploadImageBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Configurator;
import ru.elvilin.northwestmedicalcenter.utils.FileUtils;
import ru.elvilin.northwestmedicalcenter.utils.Loader;

/**
 * Screen that edits one patient's referral; onCreate must run first, because every handler below
 * relies on the binding, pacientModel and currentUser that it sets.
 */
public class PacientDetail extends AppCompatActivity {

    /**
     * Holds this activity so that anonymous callbacks and alert helpers can reach it, where this
     * would mean the inner class.
     */
    protected Activity activity;
    private Pacients pacientModel;
    private Loader loader;
    private ArrayAdapter diagnosysAdapter;
    /**
     * Media-store entry created just before the camera starts; result code 2 reads the photo back
     * through it, so it must be set before that result arrives.
     */
    Uri imageUri = null;
    /**
     * Files to upload, kept in step with the grid: addItemToGrid appends to it and a confirmed
     * removal drops the same File.
     */
    private ArrayList<File> selectedFiles = new ArrayList<>();
    private ActivityPacientDetailBinding binding;
    private User currentUser;
    /**
     * Subscription for downloading stored attachments; it stays null for a new patient, hence the
     * null check in onDestroy.
     */
    private Disposable imagesLoading;

    private ArrayAdapter<String> cityAdapter;
    private ArrayList<String> cityItemsList = new ArrayList<>();

    /**
     * Entry 0 is a prompt, not a diagnosis. A stored diagnosis is found by exact text match in
     * loadData, and bindingToModel sends the selected text itself, so rewording an entry changes
     * what is sent and what older records select.
     */
    private List<String> diagnosisList = Arrays.asList(
        "Выберите диагноз",
        "Фолликулярная опухоль ЩЖ",
        "Токсическая аденома ЩЖ",
        "ДТЗ",
        "Папиллярная карцинома ЩЖ",
        "Медуллярная карцинома ЩЖ",
        "Анапластическая карцинома ЩЖ",
        "Первичный гиперпаратиреоз",
        "Вторичный гиперпаратиреоз",
        "Фолликулярная карцинома",
        "Многоузловой токсический зоб",
        "Полинодозный токсический зоб",
        "Полинодозный эутиреоидный зоб",
        "Срединная/боковая киста шеи",
        "Другое"
    );

    public static Intent newInstance(Context context, Pacients pacient) {
        Intent intent = new Intent(context, PacientDetail.class);
        // Adding this flag lets the Intent be started from a context that is not an Activity, such
        // as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The patient travels in the Intent, so a screen recreated after its process died, or
        // another one opened meanwhile, still has its own; it must be non-null.
        intent.putExtra("pacient", pacient);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is locked before super.onCreate so rotation never recreates the screen; the
        // grid and selectedFiles are not saved in the Bundle and would be lost.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        this.activity = this;
        loader = new Loader(this);
        diagnosysAdapter = new ArrayAdapter<String>(this, R.layout.item_autocomplete, diagnosisList);
        String title = "Новый пациент";
        // pacientModel comes from the Intent that newInstance made; a null name means a new
        // patient and keeps the default title.
        pacientModel = (Pacients) getIntent().getSerializableExtra("pacient");
        if (pacientModel.getFullName() != null) title = pacientModel.getFullName();
        Configurator.setupActionBar(getSupportActionBar(), getApplicationContext(), title, this);

        setTitle("Обращение");

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The binding must exist before any view is touched; everything below, including loadData,
        // reads or writes binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pacient_detail);

        binding.diagnosys.setAdapter(diagnosysAdapter);
        binding.diagnosys.setSelection(0);
        binding.discharge.setVisibility(View.GONE);


        // Only a saved record (one with an id) or a test record is loaded; a new patient starts
        // with an empty form and no downloads.
        if ((pacientModel.getId() != null) || pacientModel.isTest()) {
            loadData();
        }

        binding.loadImage.setOnClickListener(item -> {
            Intent filePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            filePickerIntent.setType("*/*");
            startActivityForResult(filePickerIntent, 1);
        });

        binding.cameraButton.setOnClickListener(item -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");
            // Inserting an empty media-store entry gives the camera a URI to write the full-size
            // photo into; without EXTRA_OUTPUT only a small thumbnail would come back in the
            // result Intent.
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            // If no app can take the picture, the button does nothing.
            if (camera.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(camera, 2);
            }
        });

        binding.cancelButton.setOnClickListener(item -> {
            onBackPressed();
        });

        // The form is sent only when the validator accepts the bound fields; otherwise an alert is
        // shown and nothing leaves the device.
        binding.sendButton.setOnClickListener(item -> {
            if (PacientValidator.validate(binding)) {
                sendPatient();
            }
            else {
                Alerts.showValidationErrorAlert(this);
            }
        });

        // The mask inserts the fixed characters as digits are typed, so entering 9123456789 shows
        // +7 (912) 345-67-89, and that formatted text is what bindingToModel sends.
        MaskedTextChangedListener.Companion.installOn(
            binding.phone,
            "+7 ([000]) [000]-[00]-[00]",
            null
        );

        // Taken from the application at creation; sendPatient uses its id as the sender of the
        // referral.
        currentUser = ((MainApplication) getApplication()).getCurrentUser();

        generateGrid();
    }

    /**
     * Fixes the attachment grid at three columns and three rows.
     */
    private void generateGrid() {
        binding.imagesGrid.setRowCount(3);
        binding.imagesGrid.setColumnCount(3);
    }

    /**
     * Shows a bitmap tile without adding anything to selectedFiles, so a tile made here is not
     * uploaded.
     */
    private void addItemToGridBitmapTemp(Bitmap image) {
        LayoutInflater gridInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemUploadImageBinding gridItem = ItemUploadImageBinding.inflate(gridInflater);

        gridItem.image.setImageBitmap(image);

        gridItem.removeButton.setOnClickListener(item -> {
            binding.imagesGrid.removeView(gridItem.getRoot());
            selectedFiles.remove(image);
        });

        binding.imagesGrid.addView(gridItem.getRoot());
    }

    /**
     * Builds one attachment tile: documents get an icon and their name, and anything else is
     * decoded as an image.
     */
    private void addItemToGrid(File file) {
        LayoutInflater gridInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemUploadImageBinding gridItem = ItemUploadImageBinding.inflate(gridInflater);

        String fileName = file.getName();
        // The extension is the text after the last dot; a name with no dot is taken whole, and
        // then matches no known extension.
        String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);

        // The match is case-sensitive: for report.final.docx the text after the last dot is docx,
        // but REPORT.PDF falls to the bitmap branch, where decodeFile returns null for a non-image
        // and the tile stays blank.
        if (fileExtension.equals("pdf")) {
            gridItem.fileName.setText(fileName);
            gridItem.image.setImageResource(R.drawable.ic_adobe_pdf);
        }
        else if (fileExtension.equals("docx")) {
            gridItem.fileName.setText(fileName);
            gridItem.image.setImageResource(R.drawable.ic_microsoft_word);
        }
        else {
            Bitmap image = BitmapFactory.decodeFile(file.getPath());

            gridItem.image.setImageBitmap(image);
        }

        // The file joins the upload list here, so every tile made by this method has a matching
        // entry in selectedFiles.
        selectedFiles.add(file);

        // Removal happens only after the user confirms; it drops both the tile and the file, so
        // what is uploaded matches what is shown.
        gridItem.removeButton.setOnClickListener(item -> {
            Alerts.showRemoveFileAlert(activity, new Alerts.AlertCallBack() {
                @Override
                public void call() {
                    binding.imagesGrid.removeView(gridItem.getRoot());
                    selectedFiles.remove(file);
                }
            });
        });

        // Tapping opens the file in another app. getUriForFile needs the authority registered for
        // the app's FileProvider and a file inside a path that provider shares, and it throws
        // IllegalArgumentException otherwise. The read grant lets the viewer open the content URI.
        gridItem.image.setOnClickListener(item -> {
            MimeTypeMap fileMime = MimeTypeMap.getSingleton();
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            String mimeType = fileMime.getMimeTypeFromExtension(fileExtension);
            viewIntent.setDataAndType(
                FileProvider.getUriForFile(getBaseContext(), getApplicationContext().getPackageName() + ".provider" , file),
                mimeType
            );
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getBaseContext().startActivity(viewIntent);
        });

        binding.imagesGrid.addView(gridItem.getRoot());
    }

    /**
     * Downloads one URL into the cache, named by the text after the last slash of the URL, so a
     * URL ending in /uploads/scan.jpg is saved as scan.jpg.
     */
    private File loadFile(String url) {
        File networkFile = new File(url);

        try {
            URL networkUrl = new URL(url);
            try {
                // The stream is handed to cacheDataFile, which closes it.
                InputStream is = networkUrl.openStream();

                File file = cacheDataFile(is, networkFile.getName());

                if (file.isFile()) {

                    return file;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // If the URL is malformed or the download fails, the result is a File built from the URL
        // string; it points to no real file.
        return networkFile;
    }

    // Downloads the patient's attached files in the background and adds them to the grid
    private void loadImages() {
        // Assumes getFiles() is non-null; an empty list completes at once and adds nothing.
        String[] files = pacientModel.getFiles().toArray(new String[pacientModel.getFiles().size()]);

        // map runs loadFile for one URL at a time on the io thread, so tiles appear in the order
        // the URLs are listed.
        Observable<File> observable = Observable.fromArray(files).map( url -> (
           loadFile(url)
        ));

        // Download work stays off the main thread, while addItemToGrid touches views and must run
        // on it; errors that reach the stream are only printed.
        imagesLoading = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
               @Override
               public void accept(File file) throws Exception {
                    addItemToGrid(file);
               }
            }, Throwable::printStackTrace);

    }

    /**
     * Fills the form from pacientModel and starts the attachment downloads first, so they run
     * while the fields are set.
     */
    private void loadData() {
        loadImages();

        binding.fullName.setText(pacientModel.getFullName());

        binding.email.setText(pacientModel.getEmail());
        binding.phone.setText(pacientModel.getPhone());
        binding.diagnosys.setSelection(diagnosisList.indexOf(pacientModel.getDiagnosis()));
        binding.extrenal.setChecked(pacientModel.getExtrenalHospital());

        binding.status.setVisibility(View.VISIBLE);
        // The status text is set in three steps, and later steps overwrite earlier ones: first the
        // raw status, then the hospital date for the confirmed-date status, then a fixed text when
        // the status is null.
        binding.status.setText("Статус: " + pacientModel.getStatus());

        // A null status with a hospital date is left to the null check below.
        if (pacientModel.getDateHospital() != null && "Дата подтверждена".equals(pacientModel.getStatus())) {
            binding.status.setText("Статус: Госпитализация: " + pacientModel.getDateHospital());
        }

        if (pacientModel.getStatus() == null) {
            binding.status.setText("Статус: Отправлена");
        }

        // A non-null answer shows the discharge section, and its button hands the answer reference
        // to FileUtils to download; without one the section stays hidden.
        if (pacientModel.getAnswer() != null) {
            binding.discharge.setVisibility(View.VISIBLE);
            binding.viewAnswer.setOnClickListener(listener -> {
                FileUtils.getInstance(this).startDownload(pacientModel.getAnswer());
            });
        }
        else {
            binding.discharge.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the form and every selected file, then sends them asynchronously with the loader
     * shown until a callback runs.
     */
    private void sendPatient() {
        Pacients pacients = bindingToModel();
        ArrayList<MultipartBody.Part> files = new ArrayList<>();

        if (selectedFiles.size() > 0) {
            for (File file: selectedFiles) {
                // Every part uses the same name, so the server receives all attachments under one
                // repeated field.
                files.add(prepareFilePart("file[]", file));
            }
        }

        // Whichever callback Retrofit calls closes the loader, so it does not stay on screen after
        // the request ends.
        loader.show();

        Call<String> sendCall = NetworkService.getInstance().getApi()
            .sendPacient(pacients, files, currentUser.getId());
        sendCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("Sender", Integer.toString(response.code()));
                loader.close();

                // Only a successful answer closes the screen; 404 means the record is gone, and
                // any other error keeps the form for another try.
                if (response.isSuccessful()) {
                    Log.d("Sender", "Отправлено");
                    onBackPressed();
                }
                else if (response.code() == 404) {
                    Alerts.showPacientErrorAlert(activity);
                }
                else {
                    Alerts.showDataTransferErrorAlert(activity);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.close();
                Log.d("Sender", String.valueOf(t.getMessage()));
                Alerts.showDataTransferErrorAlert(activity);
            }
        });
    }

    /**
     * Builds a fresh model from the form. Only the id is copied from pacientModel, so a saved
     * record keeps its id and a new one sends null. Status, files and answer are not copied.
     */
    private Pacients bindingToModel() {
        Pacients pacients = new Pacients();
        if (pacientModel != null) pacients.setId(pacientModel.getId());
        pacients.setFullName(binding.fullName.getText().toString());
        pacients.setPhone(binding.phone.getText().toString());
        pacients.setEmail(binding.email.getText().toString());
        pacients.setExtrenalHospital(binding.extrenal.isChecked());
        // The diagnosis sent is the visible text of the selected entry, not its position.
        pacients.setDiagnosis(binding.diagnosys.getSelectedItem().toString());

        return pacients;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result Intent means nothing was picked. This branch does not check resultCode.
        if (requestCode == 1 && data != null) {
            Uri fileUri = data.getData();
            String mimeType = getContentResolver().getType(fileUri);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mime.getExtensionFromMimeType(mimeType);
            // The last segment of the URI path is only a fallback name; the provider's
            // DISPLAY_NAME below replaces it when present.
            File fileHandler = new File(fileUri.getPath());
            String fileName= fileHandler.getName();

            String result = "";
            Cursor cursor = getContentResolver().query(fileUri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) cursor.close();
            }

            // Новое имя файла
            if (!result.isEmpty()) fileName = result;

            try {
                // The stream's ownership passes to cacheDataFile, which closes it on every path.
                InputStream is = getContentResolver().openInputStream(fileUri);

                // Получение файла
                File file = cacheDataFile(is, fileName);

                if (file.isFile()) {
                    addItemToGrid(file);
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request code 2 is the camera; imageUri was set when the camera was launched, and the
            // photo is read back from its file path in the media store.
            // A photo with no path, or one that cannot be read or decoded, is left out.
            String imageurl = getRealPathFromURI(imageUri);
            Bitmap image = imageurl == null ? null : BitmapFactory.decodeFile(imageurl);
            if (image == null) return;

            // Halving each side keeps a quarter of the pixels, so a 4000x3000 photo becomes
            // 2000x1500; true asks for filtered, smoother scaling.
            Bitmap resizedImage = Bitmap.createScaledBitmap(
                image,
                (int) (image.getWidth()*0.5),
                (int) (image.getHeight()*0.5),
                true
            );

            // Re-encodes the reduced photo as JPEG in the cache; a null result means writing
            // failed, and no tile is added.
            File resizedImageFile = createFileFromBitmap(resizedImage);

            if (resizedImageFile != null) addItemToGrid(resizedImageFile);
        }
    }

    /**
     * Wraps one file as a form-data part that carries the file's own name and a MIME type guessed
     * from its extension; a null file gives a null part.
     */
    private MultipartBody.Part prepareFilePart(String partName, File file) {
        // create RequestBody instance from file
        if (file != null) {
            // A file whose type is unknown goes as plain binary data.
            String mimeType = getMimeType(Uri.fromFile(file).toString());
            RequestBody requestFile =
                RequestBody.create(
                    MediaType.parse(mimeType != null ? mimeType : "application/octet-stream"),
                    file
                );
            // MultipartBody.Part is used to send also the actual file name
            return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
        }

        return null;
    }

    /**
     * Writes a bitmap to a new JPEG in the cache directory and returns it, or returns null if
     * creating or writing the file fails.
     */
    private File createFileFromBitmap(Bitmap bitmap) {
        // createTempFile picks a name that no file has yet, so a later photo never overwrites an
        // earlier one still in the grid.
        File file;
        try {
            file = File.createTempFile("image", ".jpg", getCacheDir());

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 70 of 100 trades some detail for a smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            byte[] bitmapdata = bos.toByteArray();

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            try {
                fos.write(bitmapdata);
                fos.flush();

                return file;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies a stream into a file of the given name directly inside the cache directory and
     * returns that File.
     */
    private File cacheDataFile(InputStream in, String fileName) {
        OutputStream out = null;
        File cacheDir = getCacheDir();
        File file = new File(cacheDir, fileName);
        try {
            File parent = file.getCanonicalFile().getParentFile();
            // Comparing canonical paths rejects names that leave the cache directory: for
            // ../other.txt the canonical parent is not the cache directory, so the copy is
            // skipped.
            if (parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
                throw new IOException("File name outside of cache directory: " + fileName);
            }

            // open the output stream
            out = new FileOutputStream(file);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A copy that broke off midway is deleted, so it is not taken for the whole file.
            if (out != null) file.delete();
        } finally {
            if (out != null) {
                try {
                    // close the output stream
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Always returns the File object, even if copying failed and left no file, so callers must
        // check isFile() before using it; the input stream is always closed here, so callers must
        // not close it again.
        return file;
    }

    /**
     * Guesses a MIME type from the extension in a URL string, so file:/…/scan.jpg gives
     * image/jpeg; if no extension is found or the platform does not know it, the result is null.
     */
    public static String getMimeType(String url) {
        String type = null;

        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Looks up the media store's file path for a content URI and returns the DATA column of the
     * first row. managedQuery ties the cursor to this activity's lifecycle, so it is not closed
     * here.
     */
    public String getRealPathFromURI(Uri contentUri){
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Downloads still running when the screen goes have no grid to fill.
        if (imagesLoading != null) imagesLoading.dispose();
    }

    /**
     * Cancel, a successful send and the back key all end up here: control passes to
     * Navigator.showWorkActivity and this screen finishes, dropping any unsent form data.
     */
    @Override
    public void onBackPressed() {
        Navigator.showWorkActivity(getBaseContext(), false);
        finish();
    }
}
