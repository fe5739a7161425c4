/*
 * Signs a user up with Firebase email and password, then saves their profile and opens Home. A
 * click on the register button reads the form into fields, disables the button and starts account
 * creation. The asynchronous completion callback either writes a Profile under users/<uid> in the
 * Realtime Database and moves on, or shows the error text. In both cases it re-enables the button.
 */
package com.sollador.askganesha;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class RegisterActivity extends AppCompatActivity {
    /**
     * These are fields rather than locals so that the completion callback, which runs later, can
     * read the values taken at click time.
     */
    private String email,password,name,sex,zodiac,city;

    private void moveNext(){
        Intent intent = new Intent(RegisterActivity.this,Home.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing Back from Home
        // does not return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        final Button register = findViewById(R.id.register);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register.setText("Loading");
                // Disabling the button stops a second sign-up request from starting while one is
                // pending.
                register.setEnabled(false);
                email = ((TextInputEditText)findViewById(R.id.email)).getText().toString();
                password = ((TextInputEditText)findViewById(R.id.password)).getText().toString();
                name = ((TextInputEditText)findViewById(R.id.name)).getText().toString();
                sex = ((AppCompatSpinner)findViewById(R.id.sex)).getSelectedItem().toString();
                zodiac = ((AppCompatSpinner)findViewById(R.id.zodiac)).getSelectedItem().toString();
                city = ((TextInputEditText)findViewById(R.id.city)).getText().toString();
                final FirebaseAuth mAuth = FirebaseAuth.getInstance();
                try {
                    mAuth.createUserWithEmailAndPassword(email,password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if(task.isSuccessful()){
                                // After a successful sign-up the new user is the current user, so
                                // its uid keys the profile record.
                                FirebaseUser currentUser = mAuth.getCurrentUser();
                                DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
                                Profile profile = new Profile(name,sex,zodiac,city);
                                // The write is not awaited: Home opens at once, before the profile
                                // has reached the database.
                                mDatabase.child("users").child(currentUser.getUid()).setValue(profile);
                                moveNext();
                            }else{
                                TextView error = findViewById(R.id.error);
                                error.setText(task.getException().getMessage());
                                Log.d("appdebug", "onComplete: "+task.getException().toString());
                            }
                            register.setText("Register");
                            register.setEnabled(true);
                        }
                    });
                } catch (IllegalArgumentException e) {
                    ((TextView) findViewById(R.id.error)).setText(e.getMessage());
                    // This catch handles an IllegalArgumentException thrown synchronously by the
                    // sign-up call before any listener is attached, so the callback never runs and
                    // the button must be restored here.
                    register.setText("Register");
                    register.setEnabled(true);
                }
            }
        });
    }
}
