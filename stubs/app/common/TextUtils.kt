// Stand-in for a template parser's helpers: builds a template from its JSON.
package app.common

import app.parsing.Template
import app.templates.TemplateProvider
import org.json.JSONObject

object TextUtils {
    fun createTemplate(env: TemplateProvider, name: String, json: JSONObject) = Template(name, json)
}
