/*
 * Shows a paged order list filtered by status and type, fetched through NewNumberOrderPresenter
 * and delivered back to setData. The filters come from the fragment arguments, which onAttach
 * reads, or from updateArguments. The shared page field steers setData: view creation, pull to
 * refresh, setDelData and the "200" event all reset it to 1 so the list is replaced, while load
 * more increments it so rows are appended. Deleting goes from the adapter's delete callback to a
 * confirm dialog and then to the presenter. EventBus registration starts in onCreateView and ends
 * in onDestroy.
 */
package com.example.youyoutong.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.youyoutong.R;
import com.example.youyoutong.activity.OilOrderDetailActivity;
import com.example.youyoutong.adapter.NewNumberOrderAdapter;
import com.example.youyoutong.base.BaseFragment;
import com.example.youyoutong.bean.NewOrderNumBerbean;
import com.example.youyoutong.inf.DeletInf;
import com.example.youyoutong.presenter.NewNumberOrderPresenter;
import com.example.youyoutong.ui.CommomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewNumberOrderFragement extends BaseFragment implements DeletInf, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefrshlayout)
    SmartRefreshLayout smartRefrshlayout;
    Unbinder unbinder;
    private NewNumberOrderAdapter adapter;
    List<NewOrderNumBerbean.DataBeanX.DataBean>orderList = new ArrayList<>();
    int page = 1;
    private String status ;
    private String type ;
    private NewNumberOrderPresenter presenter ;

    /**
     * Puts status and type into the arguments, which onAttach reads back.
     */
    public static NewNumberOrderFragement newInstance(String status,String type) {
        NewNumberOrderFragement fragement = new NewNumberOrderFragement();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("type", type);
        fragement.setArguments(bundle);
        return fragement;
    }

    /**
     * Changes the filters in both the fields and, when arguments exist, the bundle, so a later
     * onAttach reads the same values; it starts no fetch itself.
     */
    public void updateArguments(String status, String type) {
        Bundle bundle = getArguments();
        this.status = status ;
        this.type = type ;

        if (bundle != null) {
            bundle.putString("status", status);
            bundle.putString("type", type);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 取出传入参数中的状态
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
            type = bundle.getString("type");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_order_fragment, container, false);
        // Registration lasts until onDestroy, across view recreations, so this check stops a
        // second onCreateView from registering again, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding has to happen before initView, which uses recyclerView and smartRefrshlayout
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        // A new presenter and a fresh fetch of page 1, which replaces the retained list, come with
        // every view creation.
        presenter = new NewNumberOrderPresenter() ;
        presenter.attachView(this);
        page = 1 ;
        presenter.getOrder(page,type,status);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps orderList itself, so setData edits that list in place and only has to
        // notify the adapter.
        adapter = new NewNumberOrderAdapter(R.layout.my_order_item, orderList);
        // The adapter gets the filters only here; a later updateArguments does not pass them on to
        // it.
        adapter.setType(type,status);
        recyclerView.setAdapter(adapter);
        smartRefrshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1 ;
                presenter.getOrder(page,type,status);
            }
        });
        smartRefrshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request, so when setData sees page greater than 1
                // it appends instead of replacing.
                page++ ;
                presenter.getOrder(page,type,status);
            }
        });
        adapter.setDeletListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Reloads from page 1, so setData clears the list and fills it again.
     */
    public void setDelData(){
        page = 1 ;
        presenter.getOrder(page,type,status);
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the fetch.
     * Example: 10 rows shown, load more sets page to 2, and 5 rows arrive, so the list grows to 15
     * and rows 10 to 14 are reported as inserted; an empty later page reports an insert of 0 rows.
     */
    public void setData(NewOrderNumBerbean berbean) {
        smartRefrshlayout.finishLoadMore();
        smartRefrshlayout.finishRefresh();
        List<NewOrderNumBerbean.DataBeanX.DataBean> data = berbean.getData().getData();
        if (page==1){
            orderList.clear();
            orderList.addAll(data);
            adapter.notifyDataSetChanged();
        }else {
            orderList.addAll(data);
            // The new page is inserted after the rows already shown.
            adapter.notifyItemRangeInserted(orderList.size() - data.size(), data.size());
        }
    }

    /**
     * Does nothing, so the list keeps the rows it already has.
     */
    public void failed() {
    }

    @Override
    public void delet(String id, int pos) {
        this.position = pos;
        new CommomDialog(getContext(), R.style.dialog, "你确定删除该订单吗?", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    presenter.detDetOrder(Integer.parseInt(id),type) ;
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }, 0).setTitle("提示").show();
    }

    private int position;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id = ((NewOrderNumBerbean.DataBeanX.DataBean) adapter.getData().get(position)).getId();
        Intent intent = new Intent(getContext(), OilOrderDetailActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("order_id",id);
        getContext().startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String code) {
        if (code.equals("200")){
            page = 1 ;
            presenter.getOrder(page,type,status);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
