// Stand-in for a layout library's template store: where its errors go.
package divcore

import errors.ErrorCollector

class TemplateStore(val errorCollector: ErrorCollector)
