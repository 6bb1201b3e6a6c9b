/*
 * Finds objects in a Google Mobile Ads object graph that hold the string USD, using reflection. It
 * turns each one into an AdValue by serializing it with its own writeToParcel and reading the
 * result back in SafeParcelable field format. collectMatches walks fields depth-first, entering
 * only values whose class name starts with com.google.android.gms, and a shared visited set stops
 * cycles. hasFieldValue keeps a USD holder only if its parent has a matching String field.
 * findAdValue parses each match in order and returns the first AdValue it parsed.
 */
package com.sv.utils;

import android.os.Parcel;

import androidx.collection.ArraySet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.sv.entity.AdValue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通过反射在广告对象中查找币种为 USD 的对象，并按 SafeParcelable 格式解析出 AdValue
 */
public class AdmobAdValueMediationUtils {

    public static AdValue findAdValue(Object object, String valueMicros) {
        List<AdValue> adValues = new ArrayList<>(3);
        // Membership in ArraySet uses equals and hashCode, so objects that compare equal are
        // walked only once.
        ArraySet visited = new ArraySet<>(0);
        ArrayList matches = new ArrayList<>();
        collectMatches(object, visited, matches, null, valueMicros);
        for (Object match : matches) {
            if (match == null) {
                continue;
            }
            Method method = null;
            try {
                // getMethod finds only public methods, declared or inherited; any lookup failure
                // leaves method null and the match is skipped.
                method = match.getClass().getMethod("writeToParcel", Parcel.class, int.class);
            } catch (Throwable t) {
            }
            if (method == null) {
                continue;
            }
            // Each match gets its own Parcel, which the finally block releases whether parsing
            // succeeds or not.
            Parcel parcel = Parcel.obtain();
            try {
                method.setAccessible(true);
                method.invoke(match, parcel, 0);
                // Writing leaves the position at the end of the data, so it must be rewound before
                // the header can be read.
                parcel.setDataPosition(0);
                // Reads the object header and returns the data position where this object's fields
                // end, which bounds the loop below.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String currencyCode = null;
                long micros = 0L;
                int typeId = 0;
                int precisionType = 0;
                //按字段编号读取序列化数据
                while (parcel.dataPosition() < end) {
                    // Each field header carries its id. Ids 1 to 4 fill the four AdValue
                    // arguments, and any other id is skipped by its encoded size, so extra fields
                    // do not stop the parse. Absent fields keep their defaults: null currency and
                    // zero for the numbers.
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        typeId = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                    if (fieldId == 2) {
                        precisionType = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                    if (fieldId == 3) {
                        currencyCode = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    if (fieldId == 4) {
                        micros = SafeParcelReader.readLong(parcel, header);
                        continue;
                    }
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
                // Throws if the loop did not stop exactly at the end; the catch below swallows any
                // exception from this candidate, so only that candidate is dropped.
                SafeParcelReader.ensureAtEnd(parcel, end);
                adValues.add(new AdValue(typeId, precisionType, currencyCode, micros));
            } catch (Throwable t) {
            } finally {
                parcel.recycle();
            }
        }
        // Result order follows the matches list, which is in the depth-first order in which fields
        // were visited.
        AdValue result = adValues.get(0);
        return result;
    }


    /**
     * Returns true when any String field of the object, or of its superclasses in the
     * com.google.android.gms package, equals the value ignoring case; non-String fields are never
     * compared.
     */
    public static boolean hasFieldValue(Object object, String valueMicros) {
        Class clazz = object.getClass();
        List<Field> fields = new ArrayList<>();
        // The object's own class is always scanned; superclasses are added only while their name
        // starts with com.google.android.gms, so the walk stops at the first class outside that
        // package.
        do {
            //声明的所有字段
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass();//如果存在父类的话切换到父类
        } while (clazz.getName().startsWith("com.google.android.gms"));

        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object v = field.get(object);
                if (v != null && v instanceof String) {
                    String iString = v.toString();
                    if (iString.equalsIgnoreCase(valueMicros)) {
                        return true;
                    }
                }
            } catch (Throwable t) {
                // A field that cannot be read is printed and skipped, and the scan goes on with
                // the next field.
                t.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 递归查找含有 USD 字段、且其父对象含有指定值的对象
     */
    public static void collectMatches(Object object, ArraySet visited,
                                      ArrayList values,
                                      Object targetParcelableObject,
                                      String value) {
        // The object is marked visited before any field is read, so a cycle leading back to it
        // returns at once.
        if (object != null && !visited.contains(object)) {
            visited.add(object);

            Class clazz = object.getClass();
            List<Field> fields = new ArrayList<>();
            do {
                //声明的所有字段
                fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
                clazz = clazz.getSuperclass();//如果存在父类的话切换到父类
            } while (clazz.getName().startsWith("com.google.android.gms"));

            for (Field field : fields) {
                field.setAccessible(true);
                try {
                    Object v = field.get(object);
                    if (v != null) {
                        if (v instanceof String) {
                            String iString = v.toString();
                            if (iString.equalsIgnoreCase("USD")) {
                                // The holder of the USD string is kept only if its parent, the
                                // object that referenced it, contains the value; a null value
                                // keeps every holder.
                                if (value == null || hasFieldValue(targetParcelableObject, value)) {
                                    values.add(object);
                                }
                            }
                        } else if (v.getClass().getName().startsWith("com.google.android.gms")) {
                            // This object is passed down as the parent, and hasFieldValue checks
                            // it when a child holds USD. Fields of other classes, including
                            // platform collections, are not entered.
                            collectMatches(v, visited, values, object, value);
                        }

                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }


    }


}
