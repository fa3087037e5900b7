/*
 * Converts Money to and from JSON for fastjson, writing an object with the stripped amount and the
 * currency code, then reading that shape back. INSTANCE can be shared because the class holds no
 * state.
 */
package money;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

public class MoneySerializer implements ObjectSerializer, ObjectDeserializer {

    public static final MoneySerializer INSTANCE = new MoneySerializer();

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer jsonSerializer, Object object, Object fieldName, Type fieldType, int features) {
        Money value = (Money) object;

        if (value == null) {
            jsonSerializer.writeNull();
            return;
        }

        SerializeWriter out = jsonSerializer.out;
        // getNumberStripped drops trailing zeros, so 12.50 USD is written as
        // {"numberStripped":12.5,"currency":"USD"}.
        out.writeFieldValue('{', "numberStripped", value.getNumberStripped());
        out.writeFieldValue(',', "currency", value.getCurrency().getCurrencyCode());
        out.write('}');
    }

    /**
     * Accepts currency either as a plain code string, as written above, or as an object holding
     * currencyCode. Only a numeric amount is accepted, and any other type throws
     * UnsupportedOperationException.
     */
    @Override
    public Object deserialze(DefaultJSONParser defaultJsonParser, Type type, Object fieldName) {
        // Reads the whole object at the current position before any field is checked, so field
        // order in the input does not matter.
        JSONObject json = defaultJsonParser.parseObject();
        Object currencyObj = json.get("currency");
        // currencyCode stays null when currency is missing or is neither an object nor a string,
        // and that null is passed to Monetary.getCurrency as it is.
        String currencyCode = null;
        if (currencyObj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) currencyObj;
            currencyCode = jsonObject.getString("currencyCode");
        } else if (currencyObj instanceof String) {
            currencyCode = (String) currencyObj;
        }
        Object numberStripped = json.get("numberStripped");
        if (numberStripped instanceof Number) {
            // getBigDecimal converts the amount, so integer and decimal JSON numbers both become a
            // BigDecimal.
            return Money.of(json.getBigDecimal("numberStripped"), Monetary.getCurrency(currencyCode));
        }
        throw new UnsupportedOperationException();
    }
}
