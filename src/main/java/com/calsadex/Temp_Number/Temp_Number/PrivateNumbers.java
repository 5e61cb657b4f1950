/*
 * Shows a screen from activity_private_numbers with a toolbar titled Private Numbers and a back
 * arrow tinted white. No data is loaded.
 */
package com.calsadex.Temp_Number.Temp_Number;

import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class PrivateNumbers extends AppCompatActivity {

  Toolbar toolbar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_numbers);

        toolbar = findViewById(R.id.main_toolbar);

        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle("Private Numbers");




        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);

        // SRC_ATOP recolours the arrow's opaque pixels white and keeps its shape.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor( R.color.white ), PorterDuff.Mode.SRC_ATOP );




    }
}
