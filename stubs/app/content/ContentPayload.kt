// Stand-in for the compat content-info object: wraps the built platform ContentInfo.
package app.content

import app.support.KindedHolder

class ContentPayload(val holder: KindedHolder)
