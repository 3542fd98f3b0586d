// Stands in for the app's booking server: writes its compact XML answers (root <root>, no whitespace).
package bookingserver;

import java.util.Collection;

final class Xml {
    private final StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>");

    Xml open(String name) {
        b.append('<').append(name).append('>');
        return this;
    }

    Xml close(String name) {
        b.append("</").append(name).append('>');
        return this;
    }

    /** An element with text; null or empty values are left out (the app reads them as absent). */
    Xml el(String name, Object value) {
        String s = value == null ? "" : value.toString();
        if (!s.isEmpty()) open(name).text(s).close(name);
        return this;
    }

    /** A 0/1 flag, always written. */
    Xml flag(String name, boolean on) {
        return open(name).text(on ? "1" : "0").close(name);
    }

    /** A container of plain <item> strings. */
    Xml items(String name, Collection<String> values) {
        open(name);
        for (String v : values) el("item", v);
        return close(name);
    }

    /** An element with attributes given as name/value pairs (empty values skipped) and optional text. */
    Xml attrs(String name, String text, String... nameValues) {
        b.append('<').append(name);
        for (int i = 0; i + 1 < nameValues.length; i += 2)
            if (nameValues[i + 1] != null && !nameValues[i + 1].isEmpty())
                b.append(' ').append(nameValues[i]).append("=\"").append(esc(nameValues[i + 1])).append('"');
        if (text == null || text.isEmpty()) b.append("/>");
        else b.append('>').append(esc(text)).append("</").append(name).append('>');
        return this;
    }

    Xml text(String s) {
        b.append(esc(s));
        return this;
    }

    String done() {
        return b + "</root>";
    }

    /** An error answer, as the app reads it: one <error> code and, if given, one <detal> text. */
    static String error(String code, String detal) {
        return new Xml().el("error", code).el("detal", detal).done();
    }

    static String esc(String s) {
        StringBuilder o = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': o.append("&lt;"); break;
                case '>': o.append("&gt;"); break;
                case '&': o.append("&amp;"); break;
                case '"': o.append("&quot;"); break;
                default: if (c >= 0x20 || c == '\n' || c == '\t') o.append(c);
            }
        }
        return o.toString();
    }
}
