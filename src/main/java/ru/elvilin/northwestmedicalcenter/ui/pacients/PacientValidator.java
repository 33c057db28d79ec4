package ru.elvilin.northwestmedicalcenter.ui.pacients;

import android.widget.TextView;

import ru.elvilin.northwestmedicalcenter.databinding.ActivityPacientDetailBinding;

/**
 * The referral form is valid when the name, phone and e-mail are filled and a diagnosis other
 * than the prompt at index 0 is chosen.
 */
public class PacientValidator {

    public static boolean validate(ActivityPacientDetailBinding binding) {
        for (TextView field : new TextView[]{binding.fullName, binding.phone, binding.email}) {
            // Text that is only whitespace counts as empty.
            if (field.getText().toString().trim().isEmpty()) return false;
        }
        // Above 0 rejects both the prompt at 0 and no selection at -1.
        return binding.diagnosys.getSelectedItemPosition() > 0;
    }
}
