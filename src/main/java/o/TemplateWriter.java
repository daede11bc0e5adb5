/*
 * Mapper that prepares a template's SQL on a connection and binds each template argument by its
 * runtime type. It then passes the prepared statement to a second mapper and returns that mapper's
 * result.
 */
package o;

public final class TemplateWriter implements ResultMapper {
    public final SqlQuery.Template template;

    public final ResultMapper mapper;

    @Override
    public final Object apply(Object obj) {
        SqlQuery.Template template = this.template;
        ResultMapper mapper = this.mapper;
        SqlStatement statement = ((SqlConnection) obj).prepare(template.sql);
        int i = 0;
        // bind positions are 1-based
        while (i < template.args.size()) {
            int position = i + 1;
            Object arg = template.args.get(i);
            // Only null, Long, Double, String and byte[] are bound; an argument of any other type,
            // such as Integer, is skipped and its position is left unbound.
            if (arg == null) {
                statement.bindNull(position);
            } else if (arg instanceof Long) {
                statement.bindLong(position, ((Long) arg).longValue());
            } else if (arg instanceof Double) {
                statement.bindDouble(position, ((Double) arg).doubleValue());
            } else if (arg instanceof String) {
                statement.bindText(position, (String) arg);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(position, (byte[]) arg);
            }
            // position doubles as the next index, so args [null, 5L] bind null at 1 and 5 at 2.
            i = position;
        }
        return mapper.apply(statement);
    }

    public TemplateWriter(SqlQuery.Template template, ResultMapper mapper) {
        this.template = template;
        this.mapper = mapper;
    }
}
