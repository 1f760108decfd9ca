package com.dravevel.android.emergency.index;

import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.view.TitleFragment;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页: 加载当前地区的资源数量
 */
public class IndexFragment extends TitleFragment {
    public static List<ResourceCountEntity> resourceList = new ArrayList<>();

    public IndexFragment() {
        super("首页");
    }

    @Override
    protected void initView() {
        super.initView();
        RetrofitHelper.getApiService().getResourceCount(SPUtils.getInstance().getString("region"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ResourceCountEntity>>() {
                    @Override
                    public void accept(List<ResourceCountEntity> list) throws Exception {
                        resourceList.clear();
                        resourceList.addAll(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("资源数量获取失败: " + throwable);
                    }
                });
    }
}
