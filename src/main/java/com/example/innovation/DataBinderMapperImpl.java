package com.example.innovation;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.databinding.AcAddKitchenBindingImpl;
import com.example.innovation.databinding.AcKitchenDetailBindingImpl;
import com.example.innovation.databinding.AcQiyeChangeBindingImpl;
import com.example.innovation.databinding.AcReunionDinnerDetailBindingImpl;
import com.example.innovation.databinding.ActivityZslPrepackagedDetailBindingImpl;
import com.example.innovation.databinding.ActivityZslpurchaseDetailBindingImpl;
import com.example.innovation.databinding.ActivityZslpurchaseFarmDetailBindingImpl;
import com.example.innovation.databinding.FrgDcTjBjBindingImpl;
import com.example.innovation.databinding.FrgDcTjZjBindingImpl;
import com.example.innovation.databinding.ItemDcTjBindingImpl;
import com.example.innovation.databinding.ItemDcTjTcmValueBindingImpl;
import com.example.innovation.databinding.ItemDcTjValueBindingImpl;
import com.example.innovation.databinding.ItemMealsBindingImpl;
import com.example.innovation.databinding.TitleBarContentBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each data-binding layout to its *BindingImpl class, as the data-binding compiler would. The
 * layout's root must carry the tag "layout/<name>_0". To add a layout: one add(...) line below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private interface Binder {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    /**
     * The four tables are filled only by add(), which keeps them in step for each layout.
     */
    private static final SparseArray<Binder> BINDERS = new SparseArray<>();
    private static final SparseArray<String> TAGS = new SparseArray<>();
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        add(R.layout.title_bar_content, "title_bar_content", TitleBarContentBindingImpl::new);
        add(R.layout.activity_zsl_prepackaged_detail, "activity_zsl_prepackaged_detail", ActivityZslPrepackagedDetailBindingImpl::new);
        add(R.layout.activity_zslpurchase_detail, "activity_zslpurchase_detail", ActivityZslpurchaseDetailBindingImpl::new);
        add(R.layout.activity_zslpurchase_farm_detail, "activity_zslpurchase_farm_detail", ActivityZslpurchaseFarmDetailBindingImpl::new);
        add(R.layout.frg_dc_tj_bj, "frg_dc_tj_bj", FrgDcTjBjBindingImpl::new);
        add(R.layout.frg_dc_tj_zj, "frg_dc_tj_zj", FrgDcTjZjBindingImpl::new);
        add(R.layout.item_dc_tj, "item_dc_tj", ItemDcTjBindingImpl::new);
        add(R.layout.item_dc_tj_tcm_value, "item_dc_tj_tcm_value", ItemDcTjTcmValueBindingImpl::new);
        add(R.layout.item_dc_tj_value, "item_dc_tj_value", ItemDcTjValueBindingImpl::new);
        add(R.layout.item_meals, "item_meals", ItemMealsBindingImpl::new);
        add(R.layout.ac_add_kitchen, "ac_add_kitchen", AcAddKitchenBindingImpl::new);
        add(R.layout.ac_kitchen_detail, "ac_kitchen_detail", AcKitchenDetailBindingImpl::new);
        add(R.layout.ac_qiye_change, "ac_qiye_change", AcQiyeChangeBindingImpl::new);
        add(R.layout.ac_reunion_dinner_detail, "ac_reunion_dinner_detail", AcReunionDinnerDetailBindingImpl::new);

        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.yearDinnerMo, "yearDinnerMo");
    }

    /**
     * A second add() with the same layoutId replaces the earlier entries. The name must match the
     * layout file, since the tag built from it has to equal the tag on that layout's root.
     */
    private static void add(int layoutId, String name, Binder binder) {
        BINDERS.put(layoutId, binder);
        // The tag is "layout/" + name + "_0": item_meals gives "layout/item_meals_0".
        TAGS.put(layoutId, "layout/" + name + "_0");
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout not listed gives null rather than an error.
        Binder binder = BINDERS.get(layoutId);
        if (binder == null) {
            return null;
        }
        // A view with no tag did not come from a data-binding layout, so no binding can be built
        // for it.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must match exactly. A root inflated from another layout, or carrying another
        // tag, fails here before any Impl is created.
        if (!TAGS.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
        }
        return binder.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag maps to 0, which here means "no layout".
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id missing from BR_NAMES returns null.
        return BR_NAMES.get(localId);
    }
}
