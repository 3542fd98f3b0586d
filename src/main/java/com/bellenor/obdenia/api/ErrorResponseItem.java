/*
 * Simple XML mappings for API error responses: the text of the root error element goes into value,
 * and the non-strict roots let unknown children be skipped. ErrorInnerItem maps an item holding a
 * detal child and a passengers wrapper, and each passenger entry is read into an
 * ErrorPassengerItem with its own detal.
 */
package com.bellenor.obdenia.api;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "error", strict = false)
public class ErrorResponseItem {
    /**
     * Optional, so an error element with no text leaves value null.
     */
    @Text(required = false)
    private String value;
    public String getValue() {
        return value;
    }
    public void setValue(String nodeValue) {
        this.value = nodeValue;
    }

    @Root(name = "passenger", strict = false)
    public static class ErrorPassengerItem implements Serializable {
        @Element(name = "detal", required = false)
        private String detal;

        public String getDetal() {
            return detal;
        }
        public void setDetal(String detal) {
            this.detal = detal;
        }
    }

    @Root(name = "item", strict = false)
    public static class ErrorInnerItem {
        @Element(name = "detal", required = false)
        private String detal;

        public String getDetal() {
            return detal;
        }
        public void setDetal(String detal) {
            this.detal = detal;
        }

        /**
         * Optional, so when the passengers wrapper is absent the list stays null rather than
         * empty.
         */
        @ElementList(name = "passengers",  entry = "passenger", required = false)
        private List<ErrorPassengerItem> listPassengers;

        public List<ErrorPassengerItem> getListPassengers() {
            return listPassengers;
        }
        public void setListPassengers(List<ErrorPassengerItem> list) {
            this.listPassengers = list;
        }
    }
}
