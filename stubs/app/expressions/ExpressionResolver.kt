// Stand-in for a layout library's expression resolver.
package app.expressions

interface ExpressionResolver
