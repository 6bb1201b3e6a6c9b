/*
 * Loads a fullscreen ad for one placement across all its configured sources and reports a single
 * overall result. Each source has a container in the inherited containers map, keyed by ad id;
 * loadFullScreen creates it on first use with a reflectively built adapter and reuses it on later calls.
 * loadFullScreen reports true as soon as any source is ready or finishes loading, and false only when every
 * source has failed, either at construction or in its load callback. The shared isLoaded flag lets
 * the callback fire at most once per call.
 */
package com.sv.manager;

import android.app.Activity;

import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ConfigHelper;
import com.sv.core.AdAdapterFactory;
import com.sv.core.AdConfig;
import com.sv.entity.AdConfigResponse;
import com.sv.manager.container.BaseAdContainer;
import com.sv.utils.AdMobObject;
import com.sv.utils.LogUtils;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdFullscreenManager extends BaseAdManager<BaseAdContainer<BaseFullScreen>> {

    public final static int DEFAULT_FLAG = 0;
    public long timestamp;
    public String scene;
    public final int layoutId;

    public final boolean preload;

    /**
     * Every instance is added to AllAdManager.managers when it is constructed. preload is always
     * false and layoutId is fixed; both are passed to each adapter.
     */
    public AdFullscreenManager(String placement) {
        super(placement);
        // layout resource id handed to the adapters
        layoutId = 2131558615;
        preload = false;
        AllAdManager.managers.add(this);
    }


    // -------------------保存事件向上传的监听------------------------
    public interface FullScreenManagerShowCallBack {
        void onShowResult(boolean isSuccess);
    }

    public interface FullScreenManagerLoadCallBack {
        void onResult(boolean isSuccess);
    }



    /**
     * The callback may be null, and every call site checks for it. Atomic holders are needed
     * because the anonymous load callback captures them and changes them from inside its methods.
     */
    public final void loadFullScreen(Activity activity, FullScreenManagerLoadCallBack callBack) {

        final AdConfigResponse.UnitsDTO unitsDTO = AdConfig.findUnit(placement);
        final AtomicBoolean isLoaded = new AtomicBoolean(false);
        final AtomicInteger failedNum = new AtomicInteger();

        // With no unit configured for this placement, the result is false at once.
        if (null == unitsDTO) {
            if (!isLoaded.get()) {
                if (callBack != null) {
                    callBack.onResult(false);
                }
                isLoaded.set(true);
            }
            return;
        }
        for (AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO : (List<AdConfigResponse.UnitsDTO.ParamsDTO>) unitsDTO.getParams()) {

            final String adSource = paramsDTO.getUnitId();
            BaseAdContainer<BaseFullScreen> container;
            // A container cached on an earlier call is reused even when its ad is null, so a
            // missing adapter class is not looked up again and counts as a failure on every call.
            if (containers.containsKey(adSource)) {
                container = (BaseAdContainer<BaseFullScreen>) containers.get(adSource);
            } else {
                container = new BaseAdContainer<>();
                final int adType = Integer.parseInt(paramsDTO.getAdType());
                final int platId = Integer.parseInt(paramsDTO.getPlatform());
                BaseFullScreen bean = null;
                // The adapter class comes from the type and platform ids and needs a public
                // (String, int, int, boolean) constructor. If construction fails, the ad stays
                // null but the container is still cached.
                final String className = AdAdapterFactory.getAdapterClassName(adType, platId);
                try {
                    Class<?> adapterClazz = Class.forName(className);
                    Constructor<?> declaredConstructor = adapterClazz.getConstructor(String.class, int.class, int.class, boolean.class);
                    Object o = declaredConstructor.newInstance(adSource, layoutId, adType, preload);
                    if (o instanceof BaseFullScreen) {
                        bean = (BaseFullScreen) o;
                    }
                } catch (ClassNotFoundException exception) {
                    LogUtils.error("lack of " + className);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                container.ad = bean;
                containers.put(adSource, container);
            }
            // fillContainer is applied to reused containers as well as new ones.
            fillContainer(container, paramsDTO);

            if (null == container.ad) { // 适配器为无法加载状态
                failedNum.getAndIncrement();
                // Construction failures and load-callback failures share one counter, compared
                // with the params count. For example, with three sources, one missing adapter plus
                // two failed loads reach three and report false, unless a success has already
                // reported true.
                if (failedNum.get() == unitsDTO.getParams().size()) {
                    // onLoadFailed only one time.
                    if (!isLoaded.get()) {
                        if (callBack != null) {
                            callBack.onResult(false);
                        }
                        isLoaded.set(true);
                    }
                }
                continue;

            }
            // The condition reduces to ready and not expired. Such an ad reports success without
            // loading; an ad that is not ready, or is expired, is loaded again.
            if (container.ad.isReady() && (!container.ad.isReady() || !container.ad.isExpired())) {
                // onLoadSuccessOnlyOneTime.
                if (!isLoaded.get()) {
                    if (callBack != null) {
                        callBack.onResult(true);
                    }
                    isLoaded.set(true);
                }
            } else {
                container.ad.load(activity, new BaseFullScreen.FullScreenLoadCallBack() {
                    @Override
                    public void onLoadResult(boolean isSuccess) {
                        // Once any source reports true, isLoaded keeps later successes and the
                        // all-failed result from reaching the callback.
                        if (isSuccess) {
                            // onLoadSuccessOnlyOneTime.
                            if (!isLoaded.get()) {
                                if (callBack != null) {
                                    callBack.onResult(true);
                                }
                                isLoaded.set(true);
                            }
                        } else {
                            failedNum.getAndIncrement();
                            if (failedNum.get() == unitsDTO.getParams().size()) {
                                // onLoadFailed only one time.
                                if (!isLoaded.get()) {
                                    if (callBack != null) {
                                        callBack.onResult(false);
                                    }
                                    isLoaded.set(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadError(String desc, String errorCode, String errorMsg, Object detail) {
                        try {
                            if (ConfigHelper.getDefaultConfig().optBoolean("is_upload_sp_action", true)) {
                                AdMobObject.reportAdEvent(desc, errorCode, errorMsg, detail);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

}
