-- Stand-in for the tables of the platform that loads the plug-in.
create table if not exists doc_classes(id bigint primary key, doc_class_name varchar(255));
create table if not exists rights(user_id varchar(255), right_name varchar(255));
create table if not exists files(id bigint primary key, doc_class_id bigint, name varchar(255), description varchar(255));
create table if not exists processes(id bigint primary key, process_def_id varchar(255), name varchar(255));
