/*
 * Holds the ad configuration that Gson fills from JSON through the @SerializedName keys: a list of
 * units, each with an id, a strategy and a list of per-source params. Every value arrives as a
 * String; Gson reads the strategy into an int, and the managers parse plat and type with
 * Integer.parseInt, which throws NumberFormatException on non-numeric text. getUnits returns a raw
 * List.
 */
package com.sv.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 单位配置实体类
 */
public class AdConfigResponse {

    @SerializedName("units")
    private List<UnitsDTO> units;

    @SerializedName("scenes")
    private List<?> scenes;

    /**
     * Returns the field itself, so the result is null when the JSON has no units key.
     */
    public final List getUnits() {
        return units;
    }



    public static class UnitsDTO  {
        @SerializedName("auid")
        private String auid;
        @SerializedName("strategy")
        private int strategy;
        @SerializedName("params")
        private List<ParamsDTO> params;

        public final String getAuid() {
            return auid;
        }

        public final int getStrategy() {
            return strategy;
        }

        public final List<ParamsDTO> getParams() {
            return params;
        }



        public static class ParamsDTO  {
            /**
             * Prints all six fields inside quotes; a null field appears as null within the quotes.
             */
            @Override
            public final String toString() {
                return "ParamsDTO{" +
                        "adid='" + adid + '\'' +
                        ", plat='" + plat + '\'' +
                        ", per='" + per + '\'' +
                        ", order='" + order + '\'' +
                        ", type='" + type + '\'' +
                        ", ecpm='" + ecpm + '\'' +
                        '}';
            }

            @SerializedName("adid")
            private String adid;
            @SerializedName("plat")
            private String plat;
            @SerializedName("per")
            private String per;
            @SerializedName("order")
            private String order;
            @SerializedName("type")
            private String type;
            @SerializedName("ecpm")
            private String ecpm;

            public final String getUnitId() {
                return adid;
            }

            public final String getPlatform() {
                return plat;
            }

            public final String getWeight() {
                return per;
            }

            public final String getPriority() {
                return order;
            }

            public final String getAdType() {
                return type;
            }

            public final String getEcpm() {
                return ecpm;
            }

        }


    }
}
