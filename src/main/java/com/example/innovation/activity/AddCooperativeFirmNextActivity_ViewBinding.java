/*
 * Binds an AddCooperativeFirmNextActivity to its layout. Required views are looked up in the
 * source hierarchy, cast to each field's type and stored on the activity. Four views
 * (enterprise_type, btn_begin_time, btn_end_time, btnSure) get debounced click listeners that all
 * forward the clicked view to onViewClicked. Those four views are remembered in private fields so
 * unbind can detach their listeners and clear every field it set.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MyListView;

public class AddCooperativeFirmNextActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; nulled by unbind to mark the binding as cleared.
     */
    private AddCooperativeFirmNextActivity target;

    /**
     * These four View fields exist only so unbind can reach the views whose listeners the
     * constructor installed.
     */
    private View view2131296452;

    private View view2131296393;

    private View view2131296395;

    private View view2131296361;

    public AddCooperativeFirmNextActivity_ViewBinding(AddCooperativeFirmNextActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or a required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing under source, or a view of the wrong type, makes construction throw, naming
     * the field in the message.
     */
    public AddCooperativeFirmNextActivity_ViewBinding(final AddCooperativeFirmNextActivity target, View source) {
        this.target = target;

        View view;
        // The field is filled from the gys_name id; the id alone decides which view is bound,
        // whatever the field is called.
        target.tvOrganizationProvideName = Utils.findRequiredViewAsType(source, R.id.gys_name, "field 'tvOrganizationProvideName'", TextView.class);
        // enterprise_type is both a stored TextView and a click source, so it is fetched once and
        // used for both.
        view = Utils.findRequiredView(source, R.id.enterprise_type, "field 'enterpriseType' and method 'onViewClicked'");
        target.enterpriseType = Utils.castView(view, R.id.enterprise_type, "field 'enterpriseType'", TextView.class);
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.responsiblePerson = Utils.findRequiredViewAsType(source, R.id.responsible_person, "field 'responsiblePerson'", EditText.class);
        target.contactInformation = Utils.findRequiredViewAsType(source, R.id.contact_information, "field 'contactInformation'", EditText.class);
        target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
        target.beginTime = Utils.findRequiredViewAsType(source, R.id.begin_time, "field 'beginTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_begin_time, "field 'btnBeginTime' and method 'onViewClicked'");
        target.btnBeginTime = Utils.castView(view, R.id.btn_begin_time, "field 'btnBeginTime'", LinearLayout.class);
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvendTime is read from the end_time id; field and id names differ here as well.
        target.tvendTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'tvendTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onViewClicked'");
        target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", LinearLayout.class);
        view2131296395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view under chose_listView must be a MyListView; a plain ListView there would fail
        // the cast.
        target.choseListView = Utils.findRequiredViewAsType(source, R.id.chose_listView, "field 'choseListView'", MyListView.class);
        target.aboutDescription = Utils.findRequiredViewAsType(source, R.id.about_description, "field 'aboutDescription'", EditText.class);
        target.photoRecyclerIdCard = Utils.findRequiredViewAsType(source, R.id.photo_recycler_id_card, "field 'photoRecyclerIdCard'", RecyclerView.class);
        target.photoRecyclerViewCooperationAgreement = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_cooperation_agreement, "field 'photoRecyclerViewCooperationAgreement'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
        view2131296361 = view;
        // Debounced like the others: clicks on any debounced view are ignored until the main
        // thread re-enables them, and the clicked view is passed on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field set in the constructor and detaches all four listeners, which capture the
     * activity.
     */
    @Override
    public void unbind() {
        AddCooperativeFirmNextActivity target = this.target;
        // Calling unbind again throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrganizationProvideName = null;
        target.enterpriseType = null;
        target.responsiblePerson = null;
        target.contactInformation = null;
        target.idCard = null;
        target.beginTime = null;
        target.btnBeginTime = null;
        target.tvendTime = null;
        target.btnEndTime = null;
        target.choseListView = null;
        target.aboutDescription = null;
        target.photoRecyclerIdCard = null;
        target.photoRecyclerViewCooperationAgreement = null;
        target.btnSure = null;

        // Each listener is removed before its View field is dropped, so neither the view nor the
        // listener keeps the activity reachable.
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
    }
}
