package app.core

import app.helpers.KindedHelper

// The app-set-ID client; its fallback client's task stands in when the primary one fails.
class AppSetIdClient(val fallbackClient: KindedHelper)
