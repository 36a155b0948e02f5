package com.example.innovation.activity;

import com.example.innovation.bean.SignBean;
import com.example.innovation.bean.UserOrganizationListBean;

import java.io.File;

/**
 * The signature of one checker of a self-check (the SignBean passed as imageurl): like the
 * principal's, but saved to a new file whose path goes back as newPatch with result 30000.
 */
public class SiginPageListActvity extends SiginCheckPageActvity {

    @Override
    protected UserOrganizationListBean signer() {
        // The "imageurl" extra must hold a SignBean; its signer name and image address become the
        // signer shown.
        SignBean sign = (SignBean) getIntent().getSerializableExtra("imageurl");
        return new UserOrganizationListBean(sign.getSiginerName(), sign.getSiginerImageUrl());
    }

    @Override
    protected String target() {
        // Each call names a new file by the current millisecond, so every checker's signature is
        // saved to a path of its own.
        return getExternalFilesDir(null).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
    }

    @Override
    protected int resultCode() {
        return 30000;
    }
}
