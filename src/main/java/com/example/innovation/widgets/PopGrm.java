package com.example.innovation.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.example.innovation.utils.ZxingUtils;

/**
 * An employee's personal code (个人码): a QR code naming the employee (userOrganizationId) and the
 * organisation, shown in a dialog as soon as it is made.
 */
public class PopGrm {

    public PopGrm(Activity activity, String id, String organizationId) {
        ImageView code = new ImageView(activity);
        // The code text is "userOrganizationId=<id>&organizationId=<organizationId>", drawn black
        // on 600×600 pixels. A null id or organisation becomes the text "null".
        code.setImageBitmap(ZxingUtils.createBitmapByColor("userOrganizationId=" + id + "&organizationId=" + organizationId,
                600, 600, null, Color.BLACK));
        new AlertDialog.Builder(activity).setTitle("个人码").setView(code).setPositiveButton("关闭", null).show();
    }
}
