/*
 * Shows the instruction layout under a titled action bar. On continue it opens the work screen
 * marked as a first visit and finishes itself, so Back does not return here.
 */
package ru.elvilin.northwestmedicalcenter.ui.instructions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.databinding.ActivityInstructionBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.utils.Configurator;

/**
 * Shows a new user how the app works, then opens the work screen.
 */
public class InstructionActivity extends AppCompatActivity {

    private ActivityInstructionBinding binding;

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, InstructionActivity.class);
        // NEW_TASK lets this Intent be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configurator.setupActionBar(getSupportActionBar(), getApplicationContext(), "Инструкция", this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_instruction);
        binding.continueButton.setOnClickListener(view -> {
            // true marks this as the first entry to the work screen; finish then removes the
            // instructions from the stack.
            Navigator.showWorkActivity(this, true);
            finish();
        });
    }
}
