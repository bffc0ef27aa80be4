// Stand-in for a library's data source.
package sources

interface DataSource
