/*
 * The server stand-in's in-memory store: tables of rows (String to String), seeded from
 * stubs/server/seed.json; adds, changes and deletes live until the next load().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    private Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();

    /** (Re)loads every table from the seed file, dropping what was changed since. */
    public synchronized void load() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            tables = new Gson().fromJson(in, new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, String>>>>() {}.getType());
        }
    }

    /** The live rows of a table (created empty when missing). */
    public synchronized List<Map<String, String>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** The rows that pass the filter, in table order. */
    public synchronized List<Map<String, String>> select(String table, Predicate<Map<String, String>> filter) {
        return rows(table).stream().filter(filter).collect(Collectors.toList());
    }

    /** The first row whose column equals the value, or null. */
    public synchronized Map<String, String> find(String table, String column, String value) {
        for (Map<String, String> row : rows(table))
            if (value != null && value.equals(row.get(column)))
                return row;
        return null;
    }

    /** Adds a row, giving it the next number in idColumn, and returns it. */
    public synchronized Map<String, String> insert(String table, String idColumn, Map<String, String> row) {
        int max = 0;
        for (Map<String, String> r : rows(table)) {
            try {
                max = Math.max(max, Integer.parseInt(r.get(idColumn)));
            } catch (NumberFormatException | NullPointerException e) {
                // ids that are not numbers do not count
            }
        }
        row.put(idColumn, String.valueOf(max + 1));
        rows(table).add(row);
        return row;
    }

    /** Removes the rows that pass the filter and tells how many went. */
    public synchronized int delete(String table, Predicate<Map<String, String>> filter) {
        int before = rows(table).size();
        rows(table).removeIf(filter);
        return before - rows(table).size();
    }

    /** Page pagenum (from 1) of count rows; an unset or bad number gives the first page / all rows. */
    public static <T> List<T> page(List<T> rows, String pagenum, String count) {
        int size = number(count, rows.size());
        int page = Math.max(1, number(pagenum, 1));
        if (size <= 0)
            return new ArrayList<>(rows);
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The whole number in text, or otherwise when there is none. */
    public static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }
}
