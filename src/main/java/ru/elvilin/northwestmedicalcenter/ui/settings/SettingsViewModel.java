/*
 * Holds one LiveData string, set to a fixed title in the constructor. getText returns it as
 * read-only LiveData, so observers can watch it but not change it.
 */
package ru.elvilin.northwestmedicalcenter.ui.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SettingsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SettingsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Настройки");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
