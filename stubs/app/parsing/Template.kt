// Stand-in for a parsed template: its name and JSON source.
package app.parsing

import org.json.JSONObject

class Template(val name: String, val json: JSONObject)
