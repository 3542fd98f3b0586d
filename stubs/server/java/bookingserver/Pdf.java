// Stands in for the app's booking server: writes plain text pages as a minimal PDF (tickets, regulations).
package bookingserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

final class Pdf {
    private static final int LINES_PER_PAGE = 48, WRAP = 90;

    private Pdf() {}

    /** Pages of Helvetica text; each inner list starts a new page and long pages or lines are wrapped. */
    static byte[] write(List<List<String>> pages) {
        List<List<String>> laid = new ArrayList<>();
        for (List<String> page : pages) {
            List<String> cur = new ArrayList<>();
            for (String line : page) {
                for (String part : wrap(line)) {
                    if (cur.size() == LINES_PER_PAGE) { laid.add(cur); cur = new ArrayList<>(); }
                    cur.add(part);
                }
            }
            laid.add(cur);
        }
        int n = laid.size();
        List<String> objects = new ArrayList<>();
        objects.add("<</Type/Catalog/Pages 2 0 R>>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(5 + 2 * i).append(" 0 R ");
        objects.add("<</Type/Pages/Kids[" + kids.toString().trim() + "]/Count " + n + ">>");
        objects.add("<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>");
        objects.add("<</Type/Font/Subtype/Type1/BaseFont/Helvetica-Bold/Encoding/WinAnsiEncoding>>");
        for (int i = 0; i < n; i++) {
            StringBuilder s = new StringBuilder("BT\n");
            int y = 800;
            for (String line : laid.get(i)) {
                s.append(y == 800 ? "/F2 14 Tf\n" : "/F1 11 Tf\n").append("50 ").append(y).append(" Td (")
                        .append(escape(line)).append(") Tj\n").append("-50 -").append(y).append(" Td\n");
                y -= y == 800 ? 24 : 15;
            }
            s.append("ET");
            objects.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 3 0 R/F2 4 0 R>>>>/Contents "
                    + (6 + 2 * i) + " 0 R>>");
            objects.add("<</Length " + s.toString().getBytes(StandardCharsets.ISO_8859_1).length + ">>\nstream\n" + s + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        put(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            put(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<</Size ").append(objects.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        put(out, x.toString());
        return out.toByteArray();
    }

    private static List<String> wrap(String line) {
        List<String> parts = new ArrayList<>();
        String rest = line;
        while (rest.length() > WRAP) {
            int cut = rest.lastIndexOf(' ', WRAP);
            if (cut <= 0) cut = WRAP;
            parts.add(rest.substring(0, cut));
            rest = rest.substring(cut).trim();
        }
        parts.add(rest);
        return parts;
    }

    /** Latin-1 text for the WinAnsi font: accents dropped where needed, other letters as '?'. */
    private static String escape(String s) {
        StringBuilder o = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c > 0xFF) c = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).charAt(0);
            if (c > 0xFF) c = '?';
            if (c == '(' || c == ')' || c == '\\') o.append('\\');
            o.append(c);
        }
        return o.toString();
    }

    private static void put(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
