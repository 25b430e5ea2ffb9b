/*
 * Read-only shape of the weather reply. It has no setters, so a parser fills the fields by name,
 * and a key that is absent from the reply leaves its field null.
 */
package com.ralravel.calendar.ui.bean;

/**
 * 天气接口 /weather/query 的应答。
 */
public class WeathersBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String city;
        private String weather;
        /**
         * Temperatures stay strings as received; nothing here turns them into numbers.
         */
        private String temp;
        private String temphigh;
        private String templow;
        private String img;
        private AqiBean aqi;

        public String getCity() {
            return city;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemp() {
            return temp;
        }

        public String getTemphigh() {
            return temphigh;
        }

        public String getTemplow() {
            return templow;
        }

        public String getImg() {
            return img;
        }

        public AqiBean getAqi() {
            return aqi;
        }

        /**
         * The index sits one level down, so callers read getResult().getAqi().getAqi(), and either
         * step may be null.
         */
        public static class AqiBean {
            private String aqi;

            public String getAqi() {
                return aqi;
            }
        }
    }
}
