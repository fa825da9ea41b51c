/*
 * Evaluates single audience filter conditions by applying a string rule or a numeric rule to a
 * value, giving a three-state Boolean where null means the rule is missing, malformed or not
 * applicable. The static helpers share no state. Each instance holds a filter's name and id plus
 * Boolean and Long result slots. negateIfPresent flips a result while keeping null as null.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.proto.ComparisonType;
import com.syremex.keyboard.sdk.proto.MatchRuleMessage;
import com.syremex.keyboard.sdk.proto.MatchType;
import com.syremex.keyboard.sdk.proto.NumericRuleMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilterEvaluator {
    public Boolean boolValue;
    public Boolean boolValueAlt;
    public final int filterId;
    public final String filterName;
    public Long longValue;
    public Long longValueAlt;

    public AudienceFilterEvaluator(String str, int i) {
        this.filterName = str;
        this.filterId = i;
    }

    /**
     * Acts as exclusive-or with z: (true, true) gives false, (false, true) gives true, and z false
     * returns the value unchanged; null stays null so an unknown result is never turned into a
     * known one.
     */
    public static Boolean negateIfPresent(Boolean bool, boolean z) {
        if (bool == null) {
            return null;
        }
        return Boolean.valueOf(bool.booleanValue() != z);
    }

    /**
     * Returns null for a null input, an unset or UNKNOWN match type, an IN_LIST rule with no
     * values, or any other type lacking the case-sensitive flag.
     */
    public static Boolean evaluateStringFilter(String str, MatchRuleMessage matchRuleMessage, Logger2 logger2) {
        List list;
        SdkHelpers.checkNotNull(matchRuleMessage);
        if (str == null) {
            return null;
        }
        if (matchRuleMessage.hasMatchTypeId() && matchRuleMessage.getMatchType() != MatchType.UNKNOWN_MATCH_TYPE) {
            if (matchRuleMessage.getMatchType() == MatchType.IN_LIST) {
                if (matchRuleMessage.getValueCount() == 0) {
                    return null;
                }
            } else if (!matchRuleMessage.hasCaseSensitive()) {
                return null;
            }
            MatchType matchType = matchRuleMessage.getMatchType();
            boolean isCaseSensitive = matchRuleMessage.isCaseSensitive();
            String expression;
            // When matching ignores case, the expression is upper-cased with the English locale so
            // the comparison does not depend on the device locale; REGEXP relies on pattern flags
            // instead, and IN_LIST compares against its own upper-cased values.
            if (!isCaseSensitive && matchType != MatchType.REGEXP && matchType != MatchType.IN_LIST) {
                expression = matchRuleMessage.getExpression().toUpperCase(Locale.ENGLISH);
            } else {
                expression = matchRuleMessage.getExpression();
            }
            if (matchRuleMessage.getValueCount() == 0) {
                list = null;
            } else {
                list = matchRuleMessage.getValuesList();
                // Values are upper-cased into a new unmodifiable list, so the rule message's own
                // list is not modified here.
                if (!isCaseSensitive) {
                    ArrayList arrayList = new ArrayList(list.size());
                    for (String str2 : (List<String>) list) {
                        arrayList.add(str2.toUpperCase(Locale.ENGLISH));
                    }
                    list = Collections.unmodifiableList(arrayList);
                }
            }
            String regexpMatchRule = matchType == MatchType.REGEXP ? expression : null;
            boolean z = true;
            if (matchType == MatchType.IN_LIST) {
                if (list == null || list.isEmpty()) {
                    z = false;
                }
            } else if (expression == null) {
                z = false;
            }
            if (!z) {
                return null;
            }
            String upperCase;
            // Example, case-insensitive BEGINS_WITH with expression "abc": the input "AbcDef"
            // becomes "ABCDEF", which starts with "ABC", so the result is true.
            if (isCaseSensitive || matchType == MatchType.REGEXP) {
                upperCase = str;
            } else {
                upperCase = str.toUpperCase(Locale.ENGLISH);
            }
            switch (matchType) {
                case REGEXP:
                    if (regexpMatchRule == null) {
                        return null;
                    }
                    try {
                        // Flag value 66 is Pattern.CASE_INSENSITIVE (2) plus Pattern.UNICODE_CASE
                        // (64); matches() requires the whole input to match, not just a substring.
                        return Boolean.valueOf(Pattern.compile(regexpMatchRule, isCaseSensitive ? 0 : 66).matcher(upperCase).matches());
                    } catch (PatternSyntaxException unused) {
                        logger2.warn.logValue(regexpMatchRule, "Invalid regular expression in REGEXP audience filter. expression");
                        return null;
                    }
                case BEGINS_WITH:
                    return Boolean.valueOf(upperCase.startsWith(expression));
                case ENDS_WITH:
                    return Boolean.valueOf(upperCase.endsWith(expression));
                case PARTIAL:
                    return Boolean.valueOf(upperCase.contains(expression));
                case EXACT:
                    return Boolean.valueOf(upperCase.equals(expression));
                case IN_LIST:
                    if (list == null) {
                        return null;
                    }
                    // List membership uses equals, so an IN_LIST match must be exact after the
                    // optional upper-casing.
                    return Boolean.valueOf(list.contains(upperCase));
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Compares bigDecimal against a NumericRuleMessage, and d is a tolerance used only by EQUAL.
     * BETWEEN needs both min and max, other types need value, and any missing or non-numeric bound
     * returns null.
     */
    public static Boolean evaluateNumericFilter(BigDecimal bigDecimal, NumericRuleMessage numericRuleMessage, double d) {
        BigDecimal bigDecimal2;
        BigDecimal bigDecimal3;
        BigDecimal bigDecimal4;
        SdkHelpers.checkNotNull(numericRuleMessage);
        if (numericRuleMessage.hasComparisonType() && numericRuleMessage.getComparisonType() != ComparisonType.UNKNOWN_COMPARISON_TYPE) {
            if (numericRuleMessage.getComparisonType() == ComparisonType.BETWEEN) {
                if (!numericRuleMessage.hasMin() || !numericRuleMessage.hasMax()) {
                    return null;
                }
            } else if (!numericRuleMessage.hasValue()) {
                return null;
            }
            ComparisonType comparisonType = numericRuleMessage.getComparisonType();
            if (numericRuleMessage.getComparisonType() == ComparisonType.BETWEEN) {
                String min = numericRuleMessage.getMin();
                // isNumeric screens the strings first, and the NumberFormatException catch still
                // guards the BigDecimal parse.
                if (!MeasurementUtils.isNumeric(min) || !MeasurementUtils.isNumeric(numericRuleMessage.getMax())) {
                    return null;
                }
                try {
                    BigDecimal bigDecimal5 = new BigDecimal(min);
                    BigDecimal bigDecimal6 = new BigDecimal(numericRuleMessage.getMax());
                    bigDecimal2 = null;
                    bigDecimal3 = bigDecimal5;
                    bigDecimal4 = bigDecimal6;
                } catch (NumberFormatException unused) {
                    return null;
                }
            } else {
                String value = numericRuleMessage.getValue();
                if (!MeasurementUtils.isNumeric(value)) {
                    return null;
                }
                try {
                    bigDecimal2 = new BigDecimal(value);
                    bigDecimal3 = null;
                    bigDecimal4 = null;
                } catch (NumberFormatException unused2) {
                    return null;
                }
            }
            // Checks again that the bound for the chosen comparison was set before the switch
            // reads it.
            if (comparisonType == ComparisonType.BETWEEN ? bigDecimal3 == null : bigDecimal2 == null) {
                return null;
            }
            switch (comparisonType) {
                case LESS_THAN:
                    return Boolean.valueOf(bigDecimal.compareTo(bigDecimal2) < 0);
                case GREATER_THAN:
                    return Boolean.valueOf(bigDecimal.compareTo(bigDecimal2) > 0);
                case EQUAL:
                    // With a nonzero tolerance, EQUAL is a strict window of 2*d on each side of
                    // the value: value 10 and d 0.5 accept 10.9 but reject 11 and 9. new
                    // BigDecimal(d) uses the double's exact binary value.
                    if (d != 0.0d) {
                        return Boolean.valueOf(bigDecimal.compareTo(bigDecimal2.subtract(new BigDecimal(d).multiply(new BigDecimal(2)))) > 0 && bigDecimal.compareTo(bigDecimal2.add(new BigDecimal(d).multiply(new BigDecimal(2)))) < 0);
                    }
                    // Zero tolerance uses compareTo, so 2.0 and 2.00 count as equal even though
                    // their scales differ.
                    return Boolean.valueOf(bigDecimal.compareTo(bigDecimal2) == 0);
                case BETWEEN:
                    if (bigDecimal3 == null) {
                        return null;
                    }
                    // Both BETWEEN bounds are inclusive: min 1 and max 5 accept 1 and 5.
                    return Boolean.valueOf(bigDecimal.compareTo(bigDecimal3) >= 0 && bigDecimal.compareTo(bigDecimal4) <= 0);
                default:
                    break;
            }
        }
        return null;
    }
}
