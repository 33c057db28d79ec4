package ru.elvilin.northwestmedicalcenter.ui.main;

import android.widget.TextView;

import ru.elvilin.northwestmedicalcenter.databinding.FragmentRegistrationBinding;

/**
 * The registration form is valid when every field is filled, a specialty other than the prompt at
 * index 0 is chosen and both passwords are the same.
 */
public class RegistrationValidator {

    public static boolean validate(FragmentRegistrationBinding binding) {
        for (TextView field : new TextView[]{binding.fullName, binding.city, binding.phone,
                binding.email, binding.password, binding.passwordRepeat}) {
            // Text that is only whitespace counts as empty. The passwords below are compared
            // untrimmed.
            if (field.getText().toString().trim().isEmpty()) return false;
        }
        // Position 0 is the prompt, and no selection gives -1, so both fail.
        return binding.position.getSelectedItemPosition() > 0
                && binding.password.getText().toString().equals(binding.passwordRepeat.getText().toString());
    }
}
