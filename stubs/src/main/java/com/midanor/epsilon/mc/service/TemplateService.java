// Stand-in for the maker's message service (com.midanor.epsilon), which can't be had: templates
// from the seed in stubs' resources (epsilon/templates.json), and the ${key} rendering every send
// uses.
package com.midanor.epsilon.mc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.html.HtmlEscapers;
import com.midanor.commons.common.request.Response;
import com.midanor.epsilon.mc.module.Template;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateService {
    public static final String SEED = "epsilon/templates.json";

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)}");

    private final Map<String, Template> templates = new ConcurrentHashMap<>();

    public TemplateService() {
        try (InputStream in = TemplateService.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("template seed " + SEED + " is missing");
            }
            List<Template> seed = new ObjectMapper().readValue(in, new TypeReference<List<Template>>() { });
            for (Template t : seed) {
                templates.put(t.getIdentifier(), t);
            }
        } catch (IOException e) {
            throw new IllegalStateException("template seed " + SEED + " can't be read", e);
        }
    }

    /**
     * The template under this identifier (a copy); an unknown identifier is an error response.
     */
    public Response<Template> getTemplateByIdentifier(String identifier) {
        Response<Template> resp = new Response<>();
        Template t = identifier == null ? null : templates.get(identifier);
        if (t == null) {
            resp.setError("template not found: " + identifier);
        } else {
            resp.setResult(t.copy());
        }
        return resp;
    }

    Template find(String identifier) {
        return identifier == null ? null : templates.get(identifier);
    }

    /** The placeholder names a text uses, in order of first use. */
    static Set<String> placeholders(String text) {
        Set<String> names = new LinkedHashSet<>();
        if (text != null) {
            Matcher m = PLACEHOLDER.matcher(text);
            while (m.find()) {
                names.add(m.group(1));
            }
        }
        return names;
    }

    /**
     * Fills each ${key} from vars. A placeholder without a value becomes empty; values are HTML
     * escaped when the text is HTML.
     */
    static String render(String text, Map<String, String> vars, boolean html) {
        if (text == null) {
            return null;
        }
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = vars == null ? null : vars.get(m.group(1));
            if (value == null) {
                value = "";
            }
            if (html) {
                value = HtmlEscapers.htmlEscaper().escape(value);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static Map<String, String> copy(Map<String, String> vars) {
        return vars == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(vars);
    }
}
