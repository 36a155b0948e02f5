package com.example.innovation.activity.school;

import com.example.innovation.activity.AddSampleActivity;
import com.example.innovation.common.HttpUrl;

/**
 * Adds a food sample from the Shaoxing sample list, through that system's insert endpoint.
 */
public class Shaoxing_AddSampleActivity extends AddSampleActivity {

    @Override
    protected String url() {
        // Only the endpoint differs from AddSampleActivity; the form and its handling are
        // inherited.
        return HttpUrl.SAMPLE_ADD_SX;
    }
}
