/*
 * Converts loosely typed values into strings, numbers, booleans and dates, with defaults for empty
 * input, and reshapes lists of row maps into chart series. Most methods rest on isEmpty, which
 * treats null, and values whose text trims to "", "null" or "NULL", as empty. The reflective
 * setters pass each value through formatValueByType, which picks a converter by the field type's
 * simple name, so numeric fields receive 0 rather than empty input. Date helpers build a new
 * SimpleDateFormat per call and, when parsing fails, fall back to a given default, the current
 * time or null.
 */
package com.renvaza.base.utils;

import com.renvaza.base.common.Constant;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 各种格式化
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class FormatUtil {

    /**
     * 描述:通过反射获取对象中的值
     */
    public static Object getValue(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        Class<?> aClass = target.getClass();
        // Only fields declared on the runtime class itself are found; a field inherited from a
        // superclass throws NoSuchFieldException.
        Field field = aClass.getDeclaredField(name);
        // Lifts the access check so private and protected fields can be read as well.
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * 描述:通过反射获取对象中的值
     */
    public static Object getValueCatch(Object target, String name) {
        try {
            return getValue(target, name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 描述:通过反射设置对象中的值
     */
    public static void setValue(Object target, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
        Class<?> aClass = target.getClass();
        Field field = aClass.getDeclaredField(name);
        setValue(field, target, value);
    }

    /**
     * 描述:通过反射设置对象中的值
     */
    public static void setValueCatch(Object target, String name, Object value) {
        try {
            setValue(target, name, value);
        } catch (Exception e) {
        }
    }

    /**
     * 描述:通过反射设置对象中的值
     */
    public static void setValue(Field field, Object target, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        // The value is converted to the field's declared type first, so "12.7" written to an int
        // field stores 12 and "" written to a Long field stores 0.
        field.set(target, formatValueByType(value, field.getType()));
    }

    /**
     * 描述:通过类型格式化值
     */
    public static Object formatValueByType(Object value, Class<?> type) {
        // Branches match on the simple class name, so primitive and boxed forms share one
        // converter and any class whose simple name is Date takes the Date branch.
        String typeName = type.getSimpleName();
        switch (typeName) {
            case "String":
                return value;
            case "Date":
                // Strings are parsed with the default pattern cut to their length; empty or
                // unparsable input gives null.
                return isNullToDate(value, null);
            case "double":
            case "Double":
                // Numeric branches turn empty input into zero rather than null, even for the boxed
                // types.
                return isNullToDoubleZero(value);
            case "int":
            case "Integer":
                return isNullToIntZero(value);
            case "long":
            case "Long":
                return isNullToLongZero(value);
            case "float":
            case "Float":
                return isNullToFloatZero(value);
            case "boolean":
            case "Boolean":
                // Empty input gives null; otherwise "0" is false, exact "true" and "false" are
                // kept, and any other text is true.
                return isNullToBoolean(value, null);
            case "BigDecimal":
                return isNullToBigDecimalZero(value);
        }
        // Types with no case receive the value unconverted.
        return value;
    }


    /**
     * 描述:大整型转整型
     *
     * @return int
     */
    public static int bigDecimalToInt(BigDecimal decimal) {
        // Only null counts as empty here, since a BigDecimal's text is never blank or "null"; a
        // real -1 looks the same as the empty result.
        if (isEmpty(decimal)) {
            return -1;
        }
        // intValue drops the fraction toward zero: 3.9 gives 3 and -3.9 gives -3.
        return decimal.intValue();
    }

    /**
     * 描述:大数四舍五入
     *
     * @return java.math.BigDecimal
     */
    public static BigDecimal round(BigDecimal b, int scale) {
        // Dividing by one at the given scale rounds half away from zero: 2.345 at scale 2 gives
        // 2.35, -2.345 gives -2.35, and null becomes 0.00.
        return isNullToBigDecimalZero(b).divide(BigDecimal.ONE, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 描述:大数整型转双浮点型
     *
     * @return double
     */
    public static double bigDecimalToDouble(BigDecimal decimal) {
        // Same contract as bigDecimalToInt: null gives -1, otherwise the full double value is
        // returned.
        if (isEmpty(decimal)) {
            return -1;
        }
        return decimal.doubleValue();
    }

    /**
     * 描述:对象为空时转为空字符串
     *
     * @return java.lang.String
     */
    public static String isNullToEmpty(Object object) {
        // Whitespace-only text and the strings "null" and "NULL" also give "", while other values
        // keep their surrounding whitespace.
        if (isEmpty(object)) {
            return "";
        }
        return String.valueOf(object);
    }

    /**
     * 描述:对象为空时转为字符串
     *
     * @return java.lang.String
     */
    public static String isNullToString(Object object, String defaultValue) {
        // Same emptiness rule as isNullToEmpty, with the caller's default in place of the empty
        // string.
        if (isEmpty(object)) {
            return defaultValue;
        }
        return String.valueOf(object);
    }

    /**
     * 描述:对象为空时转为Boolean
     *
     * @return java.lang.Boolean
     */
    public static Boolean isNullToBoolean(Object object, Boolean defaultValue) {
        if (isEmpty(object)) {
            return defaultValue;
        }
        // Text matching is case-sensitive: "TRUE" and "FALSE" both fall to the else branch and
        // give true, as does "1"; only "0" gives false there.
        String value = String.valueOf(object);
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.valueOf(value);
        } else {
            return !"0".equals(value);
        }
    }

    /**
     * 描述:对象为空时转为null，否则转为Timestamp
     *
     * @return java.sql.Timestamp
     */
    public static Timestamp isNullToTimestamp(Object object) {
        // Empty text gives null, but any other non-Timestamp value, such as a plain java.util.Date
        // or a date string, throws ClassCastException on the cast.
        if (isEmpty(object)) {
            return null;
        }
        return (Timestamp) object;
    }

    /**
     * 描述:对象为空时转为默认字符串
     *
     * @return java.lang.String
     */
    public static String isNullToDateString(Object object, String format) throws Exception {
        DateFormat df = new SimpleDateFormat(format);
        // With offset 0, empty or unparsable input formats the current date and time in the given
        // pattern.
        Date date = isNullToDate(object, 0, format);
        return df.format(date);
    }

    /**
     * 描述:对象为空时转为当前日期，加减偏移量后格式化为字符串
     *
     * @return java.lang.String
     */
    public static String isNullToDateString(Object object, int offset, String format) throws Exception {
        DateFormat df = new SimpleDateFormat(format);
        // For example, empty input with offset -1 and pattern "yyyy-MM-dd" yields yesterday's
        // date.
        Date date = isNullToDate(object, offset, format);
        return df.format(date);
    }

    /**
     * 描述:对象为空时转为Date
     *
     * @return java.util.Date
     */
    public static Date isNullToDate(Object object, Date defaultValue) {
        if (!isEmpty(object)) {
            if (object instanceof String) {
                // The pattern is cut to the input length, so "2020-01-02" parses with
                // "yyyy-MM-dd". Input longer than 23 characters keeps the whole pattern.
                String format = Constant.DateFormatDefault;
                String value = String.valueOf(object);
                int length = value.length();
                if (length <= format.length()) {
                    format = format.substring(0, length);
                }
                // If parsing fails there, the stack trace is printed and defaultValue comes back.
                return isNullToDate(value, defaultValue, format);
            } else if (object instanceof Date) {
                return (Date) object;
            }
        }
        // Values that are neither String nor Date fall back to defaultValue.
        return defaultValue;
    }

    /**
     * 描述:对象为空时转为Date
     *
     * @return java.util.Date
     */
    public static Date isNullToDate(Object object, Date defaultValue, String format) {
        // The formatter is built on every call, so no SimpleDateFormat instance is shared between
        // threads.
        DateFormat df = new SimpleDateFormat(format);
        Date date = defaultValue;
        if (!isEmpty(object)) {
            // Date objects skip parsing; any other non-empty value is parsed through its String
            // form.
            if (object instanceof Date) {
                return (Date) object;
            }
            try {
                // Parsing is lenient and reads only a prefix: with "yyyy-MM-dd", "2020-01-02
                // 10:00" gives 2020-01-02 and "2020-13-01" rolls over to 2021-01-01.
                date = df.parse(String.valueOf(object));
            } catch (Exception e) {
                // On failure date still holds defaultValue, which is returned.
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * 描述:对象为空时转为Date加减偏移量
     *
     * @return java.util.Date
     */
    public static Date isNullToDate(Object object, int offset, String format) throws Exception {
        // Empty or unparsable input starts from the current moment, time of day included.
        Date date = isNullToDate(object, new Date(), format);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adding to DAY_OF_YEAR carries into month and year: Dec 31 plus 1 gives Jan 1 of the next
        // year.
        c.add(Calendar.DAY_OF_YEAR, offset);
        return c.getTime();
    }

    /**
     * 描述:获取日期相隔天数
     *
     * @return int
     */
    public static int getDateDiff(Object obj1, Object obj2, String format) throws Exception {
        Date date1 = isNullToDate(obj1, new Date(), format);
        Date date2 = isNullToDate(obj2, new Date(), format);
        // The millisecond gap is divided by 86,400,000 and truncated toward zero, so 36 hours
        // gives 1 and -36 hours gives -1; the result is positive when obj2 is later, and an empty
        // side counts as now.
        return (int) ((date2.getTime() - date1.getTime()) / (24 * 3600 * 1000));
    }

    /**
     * 描述:对象为空时转为LongZero
     *
     * @return java.lang.long
     */
    public static long isNullToLongZero(Object object) {
        if (isNotEmpty(object)) {
            // Surrounding whitespace and decimals are not accepted: " 5" or "5.0" throw
            // NumberFormatException.
            return Long.parseLong(String.valueOf(object));
        }
        return 0;
    }

    /**
     * 描述:对象为空时转为空
     *
     * @return java.lang.Object
     */
    public static Object isEmptyToNull(Object object) {
        // Non-empty values come back unchanged, not converted to text.
        if (isEmpty(object)) {
            return null;
        }
        return object;
    }

    /**
     * 描述:对象为空时转为指定字符串
     *
     * @return java.lang.String
     */
    public static String isEmptyToString(Object object, String defaultValue) {
        if (isEmpty(object)) {
            return defaultValue;
        }
        return String.valueOf(object);
    }

    /**
     * 描述:对象为空时转为 -1
     *
     * @return java.lang.int
     */
    public static int notNullToInt(Object object) {
        if (isNotEmpty(object)) {
            // Unlike isNullToIntZero, no fraction is cut off, so "1.5" throws
            // NumberFormatException.
            return Integer.parseInt(String.valueOf(object));
        }
        return -1;
    }

    /**
     * 描述:对象为空时转为 -1
     *
     * @return java.lang.long
     */
    public static long notNullToLong(Object object) {
        if (isNotEmpty(object)) {
            return Long.parseLong(String.valueOf(object));
        }
        return -1;
    }

    /**
     * 描述:对象为空时转为 false
     *
     * @return java.lang.boolean
     */
    public static boolean notNullToBoolean(Object object) {
        if (isNotEmpty(object)) {
            // parseBoolean ignores case and accepts only "true", so "TRUE" is true but "1" is
            // false, unlike isNullToBoolean.
            return Boolean.parseBoolean(String.valueOf(object));
        }
        return false;
    }

    /**
     * 描述:对象为空时转为 ZERO
     *
     * @return java.lang.int
     */
    public static int isNullToIntZero(Object object) {
        if (isNotEmpty(object)) {
            // Text from the first dot on is dropped before parsing, so "12.9" gives 12, "-3.7"
            // gives -3 and "-0.5" gives 0.
            int index = String.valueOf(object).indexOf(".");
            String val = String.valueOf(object);
            if (index > -1) {
                val = String.valueOf(object).substring(0, index);
            }
            return Integer.parseInt(val);
        }
        return 0;
    }

    /**
     * 描述:对象为空时转为指定值
     *
     * @return java.lang.Integer
     */
    public static Integer isNullToInt(Object object, Integer defaultValue) {
        if (isNotEmpty(object)) {
            // No truncation here: "12.9" throws NumberFormatException, while empty input returns
            // defaultValue, which may itself be null.
            return Integer.parseInt(String.valueOf(object));
        }
        return defaultValue;
    }

    /**
     * 描述:对象为空或为零时转为空字符串，否则转为 Number 保留两位小数
     *
     * @return java.lang.Object
     */
    public static Object isZeroToEmpty(Object object) {
        if (isNotEmpty(object)) {
            // Returns either a String or a Double: "0", "0.00" and empty input give "", while
            // "3.14159" gives 3.14.
            double number = Double.parseDouble(String.valueOf(object));
            if (number == 0) {
                return "";
            }
            return formatScale(number, 2);
        }
        return "";
    }

    /**
     * 描述:对象为空时转为 ZERO
     *
     * @return java.lang.float
     */
    public static float isNullToFloatZero(Object object) {
        if (isNotEmpty(object)) {
            // Float.parseFloat trims whitespace itself, so " 1.5 " parses, unlike the integer
            // converters.
            return Float.parseFloat(String.valueOf(object));
        }
        return 0;
    }

    /**
     * 描述:对象为空时转为 ZERO
     *
     * @return java.lang.Double
     */
    public static double isNullToDoubleZero(Object object) {
        if (isNotEmpty(object)) {
            // Exponent forms are also accepted, so "1e3" gives 1000.0.
            return Double.parseDouble(String.valueOf(object));
        }
        return 0;
    }

    /**
     * 描述:对象为空时转为 -1
     *
     * @return java.lang.double
     */
    public static double notNullToDouble(Object object) {
        if (isNotEmpty(object)) {
            // -1 marks empty input here, so a parsed "-1" looks the same.
            return Double.parseDouble(String.valueOf(object));
        }
        return -1;
    }

    /**
     * 描述:对象为空时转为 ZERO
     *
     * @return java.math.BigDecimal
     */
    public static BigDecimal isNullToBigDecimalZero(Object object) {
        return isNullToBigDecimal(object, BigDecimal.ZERO);
    }

    /**
     * 描述:对象为空时转为指定BigDecimal
     *
     * @return java.math.BigDecimal
     */
    public static BigDecimal isNullToBigDecimal(Object object, BigDecimal defaultValue) {
        if (isNotEmpty(object)) {
            // Going through the text keeps decimal values exact: a Double 0.1 becomes BigDecimal
            // 0.1, not its binary expansion; text with grouping commas such as "1,000" throws
            // NumberFormatException.
            return new BigDecimal(String.valueOf(object).trim());
        }
        return defaultValue;
    }

    /**
     * 描述:金额转分
     *
     * @return int
     */
    public static int dollarToCent(double dollar) {
        // Math.round takes halves toward positive infinity: 0.125 gives 12.5 and then 13 cents,
        // while -0.125 gives -12.
        if (FormatUtil.isNotEmpty(dollar)) {
            // Rounded to the nearest cent, so 0.29 * 100 = 28.999... gives 29.
            return (int) Math.round(dollar * 100);
        }
        return -1;
    }

    /**
     * 描述:是否为空和String("null")
     *
     * @return boolean
     */
    public static boolean isNotNull(Object object) {
        // Same result as isNotEmpty.
        return !isEmpty(object);
    }

    /**
     * 描述:是否为空和String("null")
     *
     * @return boolean
     */
    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }

    /**
     * 描述:是否为空和String("null")
     *
     * @return boolean
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        // Any object's toString is tested, so 0 and an empty list "[]" are not empty, while a
        // StringBuilder holding " null " is.
        String obj = String.valueOf(object).trim();
        if ("null".equals(obj)) {
            return true;
        }
        // Only these two spellings match; "Null" counts as a value.
        if ("NULL".equals(obj)) {
            return true;
        }
        return "".equals(obj);
    }

    // Each map's value under key must be a BigDecimal or null; a missing key gives -1 and an
    // Integer value throws ClassCastException.
    public static ArrayList<Integer> mapListToArrayList(List<Map<String, Object>> mapList, String key) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (Map map : mapList) {
            arrayList.add(FormatUtil.bigDecimalToInt((BigDecimal) map.get(key)));
        }
        return arrayList;
    }

    // Same walk as mapListToArrayList, keeping the fraction as a double.
    public static ArrayList<Double> mapListToDoubleArrayList(List<Map<String, Object>> mapList, String key) {
        ArrayList<Double> arrayList = new ArrayList<>();
        for (Map map : mapList) {
            arrayList.add(FormatUtil.bigDecimalToDouble((BigDecimal) map.get(key)));
        }
        return arrayList;
    }

    /**
     * list 拼接成字符串
     */
    public static String listToString(List list) {
        if (list != null && list.size() > 0) {
            // The buffer grows past its initial 12 characters as needed; each element goes through
            // String.valueOf, so null elements appear as "null".
            StringBuffer sb = new StringBuffer(12);
            for (Object obj : list) {
                sb.append(obj).append(",");
            }
            // Cuts the trailing comma: a list of 1, 2, 3 gives "1,2,3".
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }

    /**
     * 日视图时刻格式化 （24个数据）
     */
    public static List formatDayChartData(List list) {
        if (list != null && !list.isEmpty()) {
            // All 24 hour slots start as empty maps, so hours without data still have an entry.
            List<Map> chartList = new ArrayList<>(24);
            for (int i = 0; i < 24; i++) {
                chartList.add(new HashMap());
            }

            int size = list.size();
            int startIndex = 0;
            for (int i = 0; i < size; i++) {
                Map row = (Map) list.get(i);
                // Empty HOURS gives -1, and hours outside 0 to 23 never match, so those rows are
                // dropped.
                int hours = FormatUtil.notNullToInt(row.get("HOURS"));
                for (int j = startIndex; j < 24; j++) {
                    if (hours == j) {
                        // The row goes to its hour's slot. Rows are assumed sorted by HOURS; a row
                        // whose hour is below startIndex is skipped.
                        chartList.set(j, row);
                        // Example: HOURS 2, 5, 5 fill slots 2 and 5; the second 5 finds startIndex
                        // at 6 and is dropped.
                        startIndex = j + 1;
                        break;
                    }
                }
            }
            return chartList;
        }
        return null;
    }


    /**
     * 时视图时刻格式化 （8个数据）
     */
    public static List formatHourChartData(List list) {
        if (list != null && !list.isEmpty()) {
            // Eight slots start as empty maps, one per three-hour step from 0 to 21.
            List<Map> chartList = new ArrayList<>(8);
            for (int i = 0; i < 8; i++) {
                chartList.add(new HashMap());
            }

            int size = list.size();
            int startIndex = 0;
            for (int i = 0; i < size; i++) {
                Map row = (Map) list.get(i);
                int hours = FormatUtil.notNullToInt(row.get("HOURS"));
                for (int j = startIndex; j < 24; j++) {
                    // Example: HOURS 3, 4, 6 put 3 in slot 1, move startIndex to 6, drop 4, and
                    // put 6 in slot 2.
                    if (hours == j && (j % 3 == 0)) {
                        chartList.set(j / 3, row);
                        // Only hours divisible by 3 (0, 3, ... 21) match, each in slot hour / 3,
                        // and the next search starts 3 later.
                        startIndex = j + 3;
                        break;
                    }
                }
            }
            return chartList;
        }
        return null;
    }

    /**
     * 月时刻格式化
     */
    public static List<?> formatMonthChartData(List<?> list) {
        if (list != null && !list.isEmpty()) {
            // Unlike the day and hour views there is no padding: rows keep their input order,
            // duplicates stay, and the result can be shorter than the input.
            List<Object> chartList = new ArrayList<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Map row = (Map) list.get(i);
                int days = FormatUtil.notNullToInt(row.get("DAYS"));
                // Only days from 1 to 31 are kept; other values, and the -1 used for empty input,
                // are dropped.
                for (int j = 1; j <= 31; j++) {
                    if (days == j) {
                        chartList.add(row);
                        break;
                    }
                }
            }
            return chartList;
        }
        return null;
    }


    /**
     * 年时刻格式化 12
     */
    public static List<?> formatYearChartData(List<?> list) {
        if (list != null && !list.isEmpty()) {
            List<Object> chartList = new ArrayList<>(12);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Map row = (Map) list.get(i);
                int years = FormatUtil.notNullToInt(row.get("YEARS"));
                // YEARS values from 1 to 24 are kept; the initial capacity of 12 does not cap the
                // size.
                for (int j = 1; j <= 24; j++) {
                    if (years == j) {
                        chartList.add(row);
                        break;
                    }
                }
            }
            return chartList;
        }
        return null;
    }

    // Returns the list's size, or 0 for null.
    public static int isEmptyList(List<?> list) {
        if (list != null && !list.isEmpty()) {
            return list.size();
        } else {
            return 0;
        }
    }


    /**
     * 描述:简化单值If判断
     */
    public static String decodeObj(String obj,
                                   String match1, String value1,
                                   String match2, String value2,
                                   String value) {
        // Strings that isEmpty treats as empty, such as "null" or blanks, go straight to the
        // default; match1 is tested before match2, so value1 wins when both match.
        if (FormatUtil.isNotNull(obj)) {
            if (obj.equals(match1)) {
                return value1;
            } else if (obj.equals(match2)) {
                return value2;
            } else {
                return value;
            }
        } else {
            return value;
        }
    }

    /**
     * 描述:简化单值If判断
     */
    public static int decodeObj(int obj,
                                int match1, int value1,
                                int match2, int value2,
                                int value) {
        // For example, decodeObj(2, 1, 10, 2, 20, 0) returns 20 and decodeObj(7, 1, 10, 2, 20, 0)
        // returns 0.
        if (FormatUtil.isNotNull(obj)) {
            if (obj == match1) {
                return value1;
            } else if (obj == match2) {
                return value2;
            } else {
                return value;
            }
        } else {
            return value;
        }
    }

    /**
     * doubleVal：要四舍五入的值 scale：四舍五入的小数位数
     */
    public static double formatScale(double doubleVal, int scale) {
        // HALF_UP rounds away from zero, so -1.005 at scale 2 gives -1.01.
        if (isEmpty(scale)) {
            scale = 2;
        }
        // BigDecimal.valueOf takes the double's decimal value, so 2.675 becomes 2.68.
        return BigDecimal.valueOf(doubleVal)
                .setScale(scale, RoundingMode.HALF_UP)
                .doubleValue();
    }

    public static double format2Scale(Object object) {
        // Only plain decimal text passes isNumeric, so "1e5", ".5" or text with spaces give 0
        // instead of throwing, while "2.345" gives 2.35.
        if (isNotEmpty(object) && isNumeric(String.valueOf(object))) {
            return Double.parseDouble(new BigDecimal(String.valueOf(object))
                    .setScale(2, RoundingMode.HALF_UP).toString());
        }
        return 0;
    }


    // Accepts an optional sign, digits and an optional fraction with at least one digit: "+1.50"
    // matches, "1." and "" do not, and a null argument throws NullPointerException.
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 前面补零
     *
     * @param value  值
     * @param length 长度
     */
    public static String formatZeroBefore(String value, int length) {
        StringBuilder buff = new StringBuilder();
        // The string "null" counts as empty here and yields zeros only; an empty value with length
        // 0 or less yields "".
        if (isEmpty(value)) {
            for (int i = 0; i < length; i++) {
                buff.append("0");
            }
        } else {
            // Only a shortfall is padded, nothing is cut: ("42", 5) gives "00042" and ("123456",
            // 3) stays "123456".
            int size = length - value.length();
            while (size > 0) {
                buff.append("0");
                size--;
            }
        }
        // Empty input gives just the zeros.
        if (isNotEmpty(value)) {
            buff.append(value);
        }
        return buff.toString();
    }

    /**
     * 描述:复制Map
     *
     * @param map map
     * @return Map
     */
    public static Map<String, Object> copyMap(Map<String, Object> map) {
        // Shallow copy: values are shared with the source, and the HashMap does not keep the
        // source's iteration order.
        Map<String, Object> result = new HashMap<String, Object>();
        Set keys = map.keySet();
        for (Iterator i = keys.iterator(); i.hasNext(); ) {
            String key = (String) i.next();
            result.put(key, map.get(key));
        }
        return result;
    }

    /**
     * 描述:字符串根据长度解析时间
     *
     * @param dateStr dateStr
     * @return Date
     */
    public static Date formatStringToDate(String dateStr) {
        if (isEmpty(dateStr)) {
            return null;
        }

        //确定日期格式
        String dateFormat = null;
        // Length alone picks the pattern: "2020-01-02" (10 characters) uses the date pattern, and
        // anything longer must carry seconds, so "2020-01-02 10:00" fails to parse.
        int length = dateStr.length();
        if (length > 10) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        } else {
            dateFormat = "yyyy-MM-dd";
        }

        //解析日期
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            // A parse failure prints the stack trace and returns null, the same result as empty
            // input.
            e.printStackTrace();
        }
        return date;
    }

}
