package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.QiyeMo;
import com.example.innovation.databinding.AcQiyeChangeBinding;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Enterprise switch: lists the enterprises the login stored under "qiyeList", marks the current
 * one (extra "id") and returns the picked one's "id" and "name" with RESULT_OK.
 */
public class QiyeChangeActivity extends BaseActivity {
    /**
     * Generated binding of SearchOrderActivity's views. It holds the target only until unbind()
     * clears it.
     */
    private AcQiyeChangeBinding mBinding;
    private List<QiyeMo> mList = new ArrayList<>();
    private String mCurrentId;

    /**
     * The view is bound through DataBindingUtil in initView, and later code reads views through
     * mBinding.
     */
    @Override
    protected int setContentViewId() {
        return R.layout.ac_qiye_change;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_qiye_change);
        findViewById(R.id.ib_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.enterprise_qiye_change);
        // This may be null. Then the check mark appears only on an enterprise whose own id is also
        // null.
        mCurrentId = getIntent().getStringExtra("id");
        // Both are turned off because the list comes from local storage and has no paging.
        mBinding.activityRecyclerView.setCanRefresh(false);
        mBinding.activityRecyclerView.setCanLoadMore(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(nowActivity).inflate(R.layout.item_qiye_change, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Final because the click listener below captures it.
                final QiyeMo mo = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(mo.name);
                // TextUtils.equals accepts nulls and treats two nulls as equal.
                holder.itemView.findViewById(R.id.iv_check).setVisibility(TextUtils.equals(mo.id, mCurrentId) ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only "id" and "name" are returned. The caller reads the picked
                        // enterprise from these two extras.
                        Intent data = new Intent();
                        data.putExtra("id", mo.id);
                        data.putExtra("name", mo.name);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        mBinding.scrollLayout.bindScrollBack();
    }

    @Override
    public void initData() {
        // The enterprises come from the JSON stored under "qiyeList", not from a request.
        List<QiyeMo> list = new Gson().fromJson(SharedPrefUtils.getString(this, "qiyeList", ""), new TypeToken<List<QiyeMo>>() {
        }.getType());
        // fromJson can return null, for example on blank input. The list then stays empty.
        if (list != null) {
            mList.addAll(list);
        }
        mBinding.activityRecyclerView.showView(mList.isEmpty() ? 2 : 0);
        // The adapter reads mList directly, so it must be notified after the list is filled.
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setOnListener() {
    }
}
