package money;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

import w.a_2;

import x.t_2;

import y.d1_2;
import y.i0_2;
import y.t0_2;

public class MoneySerializer implements t0_2, t_2 {

    public static final MoneySerializer INSTANCE = new MoneySerializer();

    @Override
    public int b() {
        return 0;
    }

    /**
     * Writes an object with the stripped amount under numberStripped and the currency code under
     * currency. A null value is written as JSON null because the cast above lets null through.
     */
    @Override
    public void c(i0_2 jsonSerializer, Object object, Object fieldName, Type fieldType, int features) {
        Money value = (Money) object;

        if (value == null) {
            jsonSerializer.x();
            return;
        }

        d1_2 out = jsonSerializer.k;
        out.D('{', "numberStripped", value.getNumberStripped());
        out.C(',', "currency", value.getCurrency().getCurrencyCode());
        out.write('}');
    }

    /**
     * Accepts currency either as a plain code string, as written above, or as an object holding
     * currencyCode. Only a BigDecimal amount is accepted, and any other type throws
     * UnsupportedOperationException.
     */
    @Override
    public Object d(a_2 defaultJsonParser, Type type, Object o) {
        JSONObject obj = defaultJsonParser.L();
        Object currencyObj = obj.get("currency");
        String currencyCode = null;
        if (currencyObj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) currencyObj;
            currencyCode = jsonObject.getString("currencyCode");
        } else if (currencyObj instanceof String) {
            currencyCode = (String) currencyObj;
        }
        Object numberStripped = obj.get("numberStripped");
        if (numberStripped instanceof BigDecimal) {
            return Money.of((BigDecimal) numberStripped, Monetary.getCurrency(currencyCode));
        }
        throw new UnsupportedOperationException();
    }
}
