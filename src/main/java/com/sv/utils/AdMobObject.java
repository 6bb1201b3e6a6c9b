package com.sv.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdMobObject {

    public static final HashSet reportedCreativeIds = new HashSet();

    public String queryId;
    public String adUnitId;
    public String adsCreativeId;
    public String youtubeVideoId;
    public String landingPage;
    public String customerId;
    public Long price;

    public interface OnValueCallback {
        void parseCreativeParams(String value);
        boolean parseAdHtml(JSONObject mJSONObject);
    }

    public static boolean isTraversable(Object value) {
        boolean isObject = value != null
                && !value.getClass().isPrimitive();
        if (!isObject) return false;
        if (value.getClass().isArray()) return true;
        String className = value.getClass().getName();
        return !className.startsWith("android")
                && (!className.startsWith("java") || className.startsWith("java.util."));
    }

    public static void reportAdEvent(String adUnitId, String type, String mediation, Object baseObj) {
        // Find the object that holds the creative parameters string
        Object gAd = null;
        try {
            LinkedList linkedList = new LinkedList();
            linkedList.add(baseObj);
            HashSet hashSet = new HashSet();
            loop : while (!linkedList.isEmpty()) {
                Object fValue = linkedList.remove(0);
                for (Class mClass = fValue.getClass(); mClass != null; mClass = mClass.getSuperclass()) {
                    Field[] fields = mClass.getDeclaredFields();
                    for (Field field : fields) {
                        boolean as = field.isAccessible();
                        if (!as) {
                            field.setAccessible(true);
                        }
                        Object valueObj = field.get(fValue);
                        if (!as) {
                            field.setAccessible(false);
                        }
                        if (valueObj != null && !hashSet.contains(valueObj)) {
                            hashSet.add(valueObj);
                            if (valueObj instanceof String) {
                                String str = (String) valueObj;
                                if (str.startsWith("AdGroup+Creative+ID")) {
                                    gAd = fValue;
                                    break loop;
                                }
                            } else if (!valueObj.getClass().isPrimitive()) {
                                linkedList.add(valueObj);
                            }
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Read the price (safe-parcel field 4) from the first parcelable GMS ad field
        Long price = null;
        if (gAd != null) {
            for (Field field : gAd.getClass().getDeclaredFields()) {
                if (field.getType().getName().startsWith("com.google.android.gms.ads")) {
                    boolean as = field.isAccessible();
                    field.setAccessible(true);
                    Object gmsObj = null;
                    try {
                        gmsObj = field.get(gAd);
                    } catch (Throwable t) {}
                    field.setAccessible(as);
                    if (gmsObj != null) {
                        Method method = null;
                        try {
                            method = gmsObj.getClass().getMethod("writeToParcel", Parcel.class, Integer.TYPE);
                        } catch (Throwable t) {}
                        if (method != null) {
                            Parcel parcel = Parcel.obtain();
                            try {
                                as = method.isAccessible();
                                method.setAccessible(true);
                                method.invoke(gmsObj, parcel, 0);
                                method.setAccessible(as);
                                parcel.setDataPosition(0);
                                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                                Long parsedPrice = null;
                                while (parcel.dataPosition() < validateObjectHeader) {
                                    int readHeader = SafeParcelReader.readHeader(parcel);
                                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                                    if (fieldId == 1) {
                                        SafeParcelReader.readInt(parcel, readHeader);
                                    } else if (fieldId == 2) {
                                        SafeParcelReader.readInt(parcel, readHeader);
                                    } else if (fieldId == 3) {
                                        SafeParcelReader.createString(parcel, readHeader);
                                    } else if (fieldId == 4) {
                                        parsedPrice = SafeParcelReader.readLong(parcel, readHeader);
                                    } else {
                                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                                    }
                                }
                                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                                price = parsedPrice;
                                break;
                            } catch (Throwable t) {
                                t.printStackTrace();
                            } finally {
                                parcel.recycle();
                            }
                        }
                    }
                }
            }
        }
        AdMobObject adPID = new AdMobObject();
        adPID.adUnitId = adUnitId;
        adPID.price = price;
        OnValueCallback iCheckAdInfoV1 = new OnValueCallback() {

            @Override
            public void parseCreativeParams(String creativeParams) {
                if (!creativeParams.startsWith("AdGroup+Creative")
                        || adPID.queryId != null) return;

                HashMap<String, String> map = new HashMap();
                String[] split;
                int length;
                int indexOf;
                String substring2;
                String substring;
                String replaceAll2;
                if (creativeParams.length() > 0) {
                    split = creativeParams.split("&");
                    length = split.length;
                    for (int i = 0; i < length; ++i) {
                        indexOf = split[i].indexOf(61);
                        substring2 = "";
                        if (indexOf > 0) {
                            substring = split[i].substring(0, indexOf);
                            if (indexOf < split[i].length() - 1) {
                                substring2 = split[i].substring(indexOf + 1);
                            }
                            try {
                                replaceAll2 = URLDecoder.decode(substring2, "utf-8");
                            } catch (Exception e) {
                                replaceAll2 = substring2;
                            }
                            map.put(substring, replaceAll2);
                        } else {
                            map.put(split[i], "");
                        }
                    }
                }
                adPID.landingPage = map.get("Landing+Page+0");
                if (TextUtils.isEmpty(adPID.landingPage)) return;

                adPID.queryId = map.get("Backend+Query+ID");
                adPID.adsCreativeId = map.get("AdGroup+Creative+ID+0");
                adPID.customerId = map.get("Customer+ID+0");
            }

            @Override
            public boolean parseAdHtml(JSONObject mJSONObject) {
                String html;
                int indexOf;
                int indexOf2;
                if (mJSONObject.has("ad_html")) {
                    html = mJSONObject.optString("ad_html");
                    if (html != null && adPID.queryId != null && html.contains(adPID.queryId)) {
                        indexOf = html.indexOf("ytimg.com/vi/");
                        String videoId = null;
                        if (indexOf != -1) {
                            indexOf2 = indexOf + 13;
                            indexOf = html.indexOf("/", indexOf2);
                            if (indexOf != -1) {
                                videoId = html.substring(indexOf2, indexOf);
                            }
                        }
                        adPID.youtubeVideoId = videoId;
                        if (adPID.youtubeVideoId == null) {
                            adPID.queryId = null;
                        }
                        return adPID.youtubeVideoId != null;
                    }
                    return false;
                }
                return false;
            }

        };

        // Walk the ad object graph (bounded) collecting creative and video info
        try {
            LinkedList linkedList = new LinkedList();
            linkedList.add(baseObj);
            HashSet hashSet = new HashSet();
            int index = 0;

            outFor : while (!linkedList.isEmpty() && index <= 300) {
                ++index;
                Object poll = linkedList.remove(0);
                for (Class mClass2 = poll.getClass(); mClass2 != null; mClass2 = mClass2.getSuperclass()) {
                    for (Field field : mClass2.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers())
                                || !Modifier.isFinal(field.getModifiers())) {

                            boolean as = field.isAccessible();
                            if (!as) {
                                field.setAccessible(true);
                            }
                            Object fObject = field.get(poll);
                            if (!as) {
                                field.setAccessible(false);
                            }
                            if (fObject != null && !hashSet.contains(fObject)) {
                                hashSet.add(fObject);
                                if (fObject instanceof CharSequence) {
                                    iCheckAdInfoV1.parseCreativeParams(fObject.toString());
                                } else if (fObject instanceof JSONObject) {
                                    boolean parseAdHtml = iCheckAdInfoV1.parseAdHtml((JSONObject) fObject);
                                    if (parseAdHtml) {
                                        break outFor;
                                    }
                                } else if (fObject instanceof JSONArray) {
                                    for (int i2 = 0; i2 < ((JSONArray) fObject).length(); ++i2) {
                                        Object opt = ((JSONArray) fObject).opt(i2);
                                        if (opt != null && !hashSet.contains(opt)) {
                                            hashSet.add(opt);
                                            if (isTraversable(opt)) {
                                                linkedList.add(opt);
                                            }
                                        }
                                    }
                                } else {
                                    if (fObject.getClass().isArray()) {
                                        for (int i3 = 0, length3 = Array.getLength(fObject); i3 < length3; ++i3) {
                                            Object arrayObj = Array.get(fObject, i3);
                                            if (!hashSet.contains(arrayObj)) {
                                                hashSet.add(arrayObj);
                                                if (isTraversable(arrayObj)) {
                                                    linkedList.add(arrayObj);
                                                }
                                            }
                                        }
                                    } else if (isTraversable(fObject)) {
                                        linkedList.add(fObject);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }

        if (adPID.adsCreativeId != null && adPID.youtubeVideoId != null) {
            if (reportedCreativeIds.contains(adPID.adsCreativeId)) {
                return;
            }
            synchronized (reportedCreativeIds) {
                if (reportedCreativeIds.size() > 200) {
                    reportedCreativeIds.clear();
                }
                reportedCreativeIds.add(adPID.adsCreativeId);
            }

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("mediation", mediation);

            JSONObject content = new JSONObject();
            try {
                if (adPID.queryId != null) {
                    content.put("queryId", adPID.queryId);
                }
                if (adPID.adsCreativeId != null) {
                    content.put("adsCreativeId", adPID.adsCreativeId);
                }
                if (adPID.youtubeVideoId != null) {
                    content.put("youtubeVideoId", adPID.youtubeVideoId);
                }
                if (adPID.landingPage != null) {
                    content.put("landingPage", adPID.landingPage);
                }
                if (adPID.customerId != null) {
                    content.put("customerId", adPID.customerId);
                }
                if (adPID.adUnitId != null) {
                    content.put("adUnitId", adPID.adUnitId);
                }
                if (adPID.price != null) {
                    content.put("price", ((double) adPID.price) / 1000000d);
                }
            } catch (JSONException ignored) {
            }
            bundle.putString("c", content.toString());
            AdSdkEventUtils.dispatchEvent(bundle, "spAction");
        }
    }

}
