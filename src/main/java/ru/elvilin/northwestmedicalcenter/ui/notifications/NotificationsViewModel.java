/*
 * ViewModel that exposes a fixed screen title, set once in the constructor, as read-only LiveData
 * for a view to observe.
 */
package ru.elvilin.northwestmedicalcenter.ui.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NotificationsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Уведомления");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
