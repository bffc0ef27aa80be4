// Stand-in for a template store: looks templates up and builds them from JSON.
package app.templates

import app.parsing.Template
import org.json.JSONObject

interface TemplateProvider {
    fun get(key: String): Template?
    fun toJSON(name: String, json: JSONObject): Template
}
