/*
 * Checks that ObjectTypeAdapter.fromJson reads a JSON reply into a Map of plain Java values,
 * choosing each number's type by whether it is whole and how large it is, and keeping arrays as
 * lists that may hold null.
 */
package com.lorvalin.energy;

import com.lorvalin.energy.net.ObjectTypeAdapter;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class NetRulesTest {
    /** Replies are read into plain values: whole numbers become Integer (Long past int), others Double. */
    @Test
    @SuppressWarnings("unchecked")
    public void repliesKeepWholeNumbersWhole() throws Exception {
        Map<String, Object> reply = (Map<String, Object>) new ObjectTypeAdapter().fromJson(
                "{\"csj\":3,\"score\":0.2,\"total\":1.0,\"big\":3000000000,\"items\":[\"a\",true,null]}");
        assertEquals(3, reply.get("csj"));
        assertEquals(0.2, reply.get("score"));
        // The reply's 1.0 has no fraction, so it must equal Integer 1 rather than Double 1.0; 0.2
        // on the line above stays a Double.
        assertEquals(1, reply.get("total"));
        // 3000000000 is past the int maximum of 2147483647, so it can only be held as a Long.
        assertEquals(3000000000L, reply.get("big"));
        assertEquals(Arrays.asList("a", true, null), (List<Object>) reply.get("items"));
    }
}
