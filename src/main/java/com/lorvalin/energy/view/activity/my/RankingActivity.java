/*
 * Shows a ranking in a ListView whose header holds the avatars and names of the top three entries,
 * with the remaining entries in the adapter. initData shows a loading dialog and requests page
 * pageNum with a size of 20. onStatus either starts a new ranking or, while loadingMore is set,
 * appends the page and refreshes the adapter. Pull-to-refresh resets to page 1, and stopping the
 * scroll at the last row asks for the next page. The header views have to be collected in
 * initListener before any response fills them.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.RankingListEntity;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingActivity extends BaseActivity implements StatusCallback {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ranking_listview)
    ListView rankingListview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @Override
    public void onStatus(String response, int tag) {
        // Every tag is parsed as a ranking page; the only request sent from here is getRankingList
        // with tag 1.
        RankingListEntity entity = JSON.parseObject(response, RankingListEntity.class);
        List<RankingListEntity.ItemsBean> list = entity.getItems();
        if (loadingMore) {
            loadingMore = false;
            // An empty next page means there are no more entries, so pageNum goes back to the last
            // page that had data.
            if (list.size() == 0) {
                pageNum--;
                ToastUtil.showInfo("暂无更多数据");
                return;
            }
            rankingList.addAll(list);
            // The adapter always gets the list past the three header entries, e.g. 45 entries give
            // it positions 3 to 44.
            adapter.setData(rankingList.subList(3, rankingList.size()));
            return;
        }
        rankingList = list;
        // With an empty ranking, the header and the list keep whatever they showed before.
        if (rankingList.size() == 0)
            return;
        // The default picture is shown while loading, when loading fails, and when the avatar URL
        // is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_pic_default)
                .error(R.mipmap.user_pic_default)
                .fallback(R.mipmap.user_pic_default);
        // The first three entries are shown in the header, the rest in the list
        if (rankingList.size() > 3) {
            adapter.setData(rankingList.subList(3, rankingList.size()));
            for (int i = 0; i < 3; i++) {
                Glide.with(this)
                        .load(rankingList.get(i).getAvatar())
                        .apply(options)
                        .into(topAvatars.get(i));
                topNames.get(i).setText(rankingList.get(i).getName());
            }
        } else {
            // With one to three entries the adapter is not updated and only that many header slots
            // are filled, e.g. two entries leave the third slot as it was.
            for (int i = 0; i < rankingList.size(); i++) {
                Glide.with(this)
                        .load(rankingList.get(i).getAvatar())
                        .apply(options)
                        .into(topAvatars.get(i));
                topNames.get(i).setText(rankingList.get(i).getName());
            }
        }
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        presenter.getRankingList(params, 1);
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initListener() {
        titleTv.setText("排行榜");
        View headerview = LayoutInflater.from(this).inflate(R.layout.header_ranking_listview, null);
        ImageView icon1 = headerview.findViewById(R.id.avatar_1);
        ImageView icon2 = headerview.findViewById(R.id.avatar_2);
        ImageView icon3 = headerview.findViewById(R.id.avatar_3);
        TextView name1 = headerview.findViewById(R.id.name_1);
        TextView name2 = headerview.findViewById(R.id.name_2);
        TextView name3 = headerview.findViewById(R.id.name_3);
        topAvatars.add(icon1);
        topAvatars.add(icon2);
        topAvatars.add(icon3);
        topNames.add(name1);
        topNames.add(name2);
        topNames.add(name3);
        // The header is added only once, so the list keeps a single header if this runs again;
        // topAvatars and topNames still grow on each run, and onStatus reads only indexes 0 to 2.
        if (rankingListview.getHeaderViewsCount() == 0)
            rankingListview.addHeaderView(headerview);
        adapter = new RankingAdapter(this);
        rankingListview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadingMore = false;
                initData();
            }
        });
        rankingListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // getLastVisiblePosition and getCount both count the header, e.g. one header and
                // 20 rows give a count of 21, so resting at position 20 asks for the next page.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    pageNum++;
                    loadingMore = true;
                    initData();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }

    LoadingDialog loadingDialog;
    RankingAdapter adapter;
    /**
     * Holds the full ranking in server order; positions 0 to 2 go to the header and the rest to
     * the adapter.
     */
    List<RankingListEntity.ItemsBean> rankingList = new ArrayList<>();
    int pageNum = 1;
    List<ImageView> topAvatars = new ArrayList<>();
    List<TextView> topNames = new ArrayList<>();
    boolean loadingMore;

    @Override
    public void release() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroy();
    }
}
