/*
 * Builds every app dialog from two helpers. showMessage gives a titled message with one "ОК"
 * button that only closes it. showQuestion gives an untitled question whose "Да" runs the callback
 * and whose "Нет" just closes it. Each public method fixes its own Russian text, except the
 * password-change error, which takes its message from the caller.
 */
package ru.elvilin.northwestmedicalcenter.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The app's dialogs. A confirmation runs its callback on "Да" only.
 */
public class Alerts {

    /**
     * The action to run once the user confirms a question.
     */
    public interface AlertCallBack {
        void call();
    }

    /**
     * A null listener on the button still dismisses the dialog, so "ОК" just closes it.
     */
    private static void showMessage(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("ОК", null)
                .show();
    }

    private static void showQuestion(Activity activity, String message, AlertCallBack callBack) {
        // Both buttons dismiss the dialog, but only "Да" calls callBack.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Да", (dialog, which) -> callBack.call())
                .setNegativeButton("Нет", null)
                .show();
    }

    /**
     * message is shown as given; PassRecoverStep1Fragment passes either the server's error text or
     * a fixed transfer-error text.
     */
    public static void showErrorPasswordChangeAlert(Activity activity, String message) {
        showMessage(activity, "Ошибка", message);
    }

    public static void showSuccessPasswordChangeAlert(Activity activity) {
        showMessage(activity, "Готово", "Пароль успешно изменен, теперь вы можете войти с новым паролем");
    }

    public static void showValidationErrorAlert(Activity activity) {
        showMessage(activity, "Ошибка", "Заполните все поля формы");
    }

    public static void showSendSMSCodeAlert(Activity activity) {
        showMessage(activity, "Ошибка", "Не удалось отправить СМС-код, повторите попытку позже");
    }

    public static void showFingerPrintNotSupportAlert(Activity activity) {
        showMessage(activity, "Вход по отпечатку", "Вход по отпечатку пальца пока не поддерживается");
    }

    public static void showExitAlert(Activity activity) {
        // On "Да", finishAffinity closes this activity together with the activities below it in
        // the task that share its affinity.
        showQuestion(activity, "Выйти из приложения?", activity::finishAffinity);
    }

    public static void showErrorCodeAlert(Activity activity) {
        showMessage(activity, "Ошибка", "Неверный код подтверждения");
    }

    public static void showAuthErrorAlert(Activity activity) {
        showMessage(activity, "Ошибка", "Неверный e-mail или пароль");
    }

    public static void showRegistrationErrorAlert(Activity activity) {
        showMessage(activity, "Ошибка", "Не удалось зарегистрироваться, проверьте данные и повторите попытку");
    }

    /**
     * The caller's callback does the removal; "Нет" leaves everything unchanged.
     */
    public static void showRemoveElementAlert(Activity activity, AlertCallBack callBack) {
        showQuestion(activity, "Удалить запись?", callBack);
    }

    public static void showRemoveFileAlert(Activity activity, AlertCallBack callBack) {
        showQuestion(activity, "Удалить файл?", callBack);
    }

    public static void showPacientErrorAlert(Activity activity) {
        showMessage(activity, "Ошибка", "Обращение не найдено на сервере");
    }

    public static void showUpdateProfileSuccessAlert(Activity activity) {
        showMessage(activity, "Готово", "Профиль сохранен");
    }

    public static void showDataTransferErrorAlert(Activity activity) {
        showMessage(activity, "Ошибка", "Ошибка передачи данных, повторите попытку позже");
    }

    public static void showUpdateProfileErrorAlert(Activity activity) {
        showMessage(activity, "Ошибка", "Не удалось сохранить профиль, повторите попытку позже");
    }
}
