// Stand-in server part: the words, books, relations and roots of the shipped dict.db (read from dict.sql),
// and the word content and root-family graphs the server makes from them.
package stubs.server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DictData {
    record Word(long id, String name, String phonetic, String definition, String audioPath, int version) {}
    record Book(String id, String name, String description, int version, int total, int basic, int core, int extension, long updatedAt, int seq) {}
    record Relation(String bookId, long wordId, int sortOrder, int level, String primaryRoot, int seq) {}
    record Root(String root, String meaning, String explanation, String variants, int seq) {}

    private static final Pattern INSERT = Pattern.compile("(?i)^INSERT INTO (\\w+) VALUES\\s*\\((.*)\\);\\s*$");
    private static final Pattern POS = Pattern.compile("^(n|v|adj|adv|prep|conj|pron|num|int|art|vt|vi)\\.\\s*");

    final Map<Long, Word> words = new LinkedHashMap<>();
    final Map<String, Book> books = new LinkedHashMap<>();
    final List<Relation> relations = new ArrayList<>();
    final Map<String, Root> roots = new LinkedHashMap<>();
    /** The dict.db asset bytes, or null when the resource is not on the class path. */
    final byte[] databaseBytes;

    DictData() {
        try (InputStream sql = DictData.class.getResourceAsStream("/dict.sql")) {
            if (sql == null) throw new IllegalStateException("dict.sql is not on the class path");
            for (String line : new String(sql.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                Matcher m = INSERT.matcher(line.trim());
                if (m.matches()) add(m.group(1).toLowerCase(), values(m.group(2)));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] db = null;
        try (InputStream in = DictData.class.getResourceAsStream("/dict.db")) {
            if (in != null) db = in.readAllBytes();
        } catch (java.io.IOException ignored) {
        }
        databaseBytes = db;
    }

    private void add(String table, List<String> v) {
        switch (table) {
            case "word_dictionary" -> words.put(Long.parseLong(v.get(0)),
                    new Word(Long.parseLong(v.get(0)), v.get(1), v.get(2), v.get(3), v.get(4), 1));
            case "vocabulary_book" -> books.put(v.get(0), new Book(v.get(0), v.get(1), v.get(2), Integer.parseInt(v.get(3)),
                    Integer.parseInt(v.get(4)), Integer.parseInt(v.get(5)), Integer.parseInt(v.get(6)),
                    Integer.parseInt(v.get(7)), Long.parseLong(v.get(9)), books.size() + 1));
            case "book_word_relation" -> relations.add(new Relation(v.get(0), Long.parseLong(v.get(1)),
                    Integer.parseInt(v.get(2)), Integer.parseInt(v.get(3)), v.get(4), relations.size() + 1));
            case "root_dictionary" -> roots.put(v.get(0), new Root(v.get(0), v.get(1), v.get(2), v.get(3), roots.size() + 1));
            default -> { }
        }
    }

    /** Splits one VALUES list: numbers, 'quoted strings' ('' escapes a quote) and NULL (null). */
    private static List<String> values(String s) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == ' ' || c == ',') { i++; continue; }
            if (c == '\'') {
                StringBuilder b = new StringBuilder();
                i++;
                while (i < s.length()) {
                    if (s.charAt(i) == '\'') {
                        if (i + 1 < s.length() && s.charAt(i + 1) == '\'') { b.append('\''); i += 2; continue; }
                        i++;
                        break;
                    }
                    b.append(s.charAt(i++));
                }
                out.add(b.toString());
            } else {
                int end = s.indexOf(',', i);
                if (end < 0) end = s.length();
                String token = s.substring(i, end).trim();
                out.add(token.equalsIgnoreCase("NULL") ? null : token);
                i = end;
            }
        }
        return out;
    }

    List<Relation> relationsOf(long wordId) {
        return relations.stream().filter(r -> r.wordId() == wordId).toList();
    }

    String primaryRoot(long wordId) {
        return relationsOf(wordId).stream().map(Relation::primaryRoot).filter(r -> r != null && !r.isBlank()).findFirst().orElse(null);
    }

    List<Word> wordsOfRoot(String root) {
        List<Long> ids = relations.stream().filter(r -> root.equalsIgnoreCase(r.primaryRoot())).map(Relation::wordId).distinct().toList();
        return ids.stream().map(words::get).toList();
    }

    /** "n. 尊重；敬意；v. 尊敬" as [pos, meanings] pairs. */
    static List<String[]> senses(String definition) {
        List<String[]> out = new ArrayList<>();
        for (String part : definition.split("；")) {
            Matcher m = POS.matcher(part.trim());
            if (m.find()) out.add(new String[] {m.group(1) + ".", part.trim().substring(m.end())});
            else if (!out.isEmpty()) out.get(out.size() - 1)[1] += "；" + part.trim();
            else out.add(new String[] {"", part.trim()});
        }
        return out;
    }

    /** The word content document (WordContentDto) for one word. */
    Map<String, Object> wordContent(Word w, String staticBase) {
        List<String> bookIds = relationsOf(w.id()).stream().map(Relation::bookId).distinct().toList();
        String root = primaryRoot(w.id());
        List<String[]> senses = senses(w.definition());
        List<Object> definitions = new ArrayList<>();
        for (int i = 0; i < senses.size(); i++) {
            definitions.add(Json.obj("id", String.valueOf(i + 1), "exam_types", bookIds,
                    "part_of_speech", senses.get(i)[0], "definition", senses.get(i)[1]));
        }
        String pos = senses.isEmpty() ? "" : senses.get(0)[0];
        String meaning = senses.isEmpty() ? w.definition() : senses.get(0)[1].split("；")[0];
        String[] example = switch (pos) {
            case "v." -> new String[] {"They decided to " + w.name() + " it right away.", "他们决定立刻" + meaning + "它。"};
            case "adj." -> new String[] {"The result looks " + w.name() + " to everyone.", "这个结果在大家看来是" + meaning + "。"};
            default -> new String[] {"The word \"" + w.name() + "\" came up in today's lesson.", "今天的课上讲到了“" + meaning + "”。"};
        };
        String audio = staticBase + "/" + w.audioPath();
        Map<String, Object> content = Json.obj(
                "word_id", w.id(), "word_name", w.name(), "phonetic_us", w.phonetic(), "phonetic_uk", w.phonetic(),
                "audio_resources", List.of(Json.obj("url", audio, "speaker", "us", "speed", "normal"),
                        Json.obj("url", audio, "speaker", "uk", "speed", "normal")),
                "definitions", definitions, "tags", bookIds,
                "examples", List.of(Json.obj("id", "1", "english", example[0], "chinese", example[1],
                        "exam_types", bookIds, "definition_ids", List.of("1"))),
                "content_version", w.version());
        Root r = root == null ? null : roots.get(root);
        if (r != null) {
            content.put("primary_root", r.root());
            content.put("main_roots", List.of(r.root()));
            content.put("root_analysis", List.of(Json.obj("root", r.root(), "meaning", r.meaning(), "explanation", r.explanation())));
            content.put("root_families", wordsOfRoot(r.root()).stream().filter(o -> o.id() != w.id())
                    .map(o -> Json.obj("word", o.name(), "meaning", o.definition())).toList());
        }
        return content;
    }

    /** The root-family graph document (RootFamilyGraphDto) for one root. */
    Map<String, Object> rootGraph(Root r, long updatedAt) {
        String rootNode = "root:" + r.root();
        List<Object> nodes = new ArrayList<>();
        List<Object> edges = new ArrayList<>();
        nodes.add(Json.obj("id", rootNode, "type", "root", "word", r.root(), "meaning", r.meaning()));
        for (Word w : wordsOfRoot(r.root())) {
            List<Relation> rel = relationsOf(w.id());
            nodes.add(Json.obj("id", "word:" + w.id(), "type", "word", "wordId", w.id(), "word", w.name(),
                    "meaning", w.definition(), "examTypes", rel.stream().map(Relation::bookId).distinct().toList(),
                    "bookIds", rel.stream().map(Relation::bookId).distinct().toList(),
                    "wordLevels", rel.stream().map(Relation::level).distinct().toList()));
            int at = w.name().indexOf(r.root());
            List<String> parts = new ArrayList<>();
            if (at > 0) parts.add(w.name().substring(0, at));
            parts.add(r.root());
            if (at >= 0 && at + r.root().length() < w.name().length()) parts.add(w.name().substring(at + r.root().length()));
            edges.add(Json.obj("from", rootNode, "to", "word:" + w.id(), "formula", String.join(" + ", parts),
                    "explanation", r.meaning(), "type", "derived"));
        }
        return Json.obj("root", r.root(), "root_meaning", r.meaning(), "root_explanation", r.explanation(),
                "graph_json", Json.obj("root", r.root(), "nodes", nodes, "edges", edges),
                "content_version", 1, "last_updated", updatedAt);
    }
}
