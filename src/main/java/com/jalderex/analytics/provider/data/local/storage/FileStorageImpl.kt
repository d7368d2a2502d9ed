package com.jalderex.analytics.provider.data.local.storage

import com.jalderex.analytics.provider.data.model.FileExceptions
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.StreamCorruptedException

/**
 * All files live directly under "<path>/userdata". The file name is the event key.
 */
class FileStorageImpl(path: String) : FileStorage {
    private val filePath: String = "$path/userdata"

    /**
     * FileNotFoundException and StreamCorruptedException are IOException subtypes, so all three
     * map to UnrecoverableFileException. ClassNotFoundException maps to MapperException, and
     * anything else maps to GenericException.
     */
    private fun onException(e: Exception): Exception {
        return when (e) {
            is FileNotFoundException, is StreamCorruptedException, is IOException -> {
                FileExceptions.UnrecoverableFileException
            }
            is ClassNotFoundException -> {
                FileExceptions.MapperException
            }
            else -> {
                FileExceptions.GenericException
            }
        }
    }

    @Synchronized
    private fun openFile(fileName: String, block: (File) -> Unit): Boolean {
        return try {
            val directory = File(filePath)
            directory.mkdirs()
            val file = File(directory, fileName)
            // Creates an empty file if none exists yet. The write then truncates it.
            file.createNewFile()
            block(file)
            return true
        } catch (e: Exception) {
            throw onException(e)
        }
    }

    /**
     * Carregar os nomes/chaves dos arquivos de eventos.
     */
    @Synchronized
    override fun allKeys(): List<String>? {
        return try {
            val directory = File(filePath)
            directory.mkdirs()
            // The directory already exists after mkdirs, so createNewFile returns false here and
            // changes nothing.
            directory.createNewFile()
            directory.walkTopDown().filterNot { it.isDirectory }.map { it.name }.toList()
        } catch (e: Exception) {
            throw onException(e)
        }
    }

    /**
     * Carregar a contagem de eventos salvas.
     */
    @Synchronized
    override fun count(): Int {
        return try {
            val directory = File(filePath)
            directory.mkdirs()
            directory.createNewFile()
            // Counts every non-directory at any depth, including files in nested subfolders.
            directory.walkTopDown().count { !it.isDirectory }
        } catch (e: Exception) {
            throw onException(e)
        }
    }

    /**
     * Remoção do arquivo de evento atraves do nome.
     * @param fileNameUUID nome do arquivo de evento que deseja excluir.
     * @throws Exception caso desconheça tipo de erro ao manipular arquivo.
     */
    @Synchronized
    override fun delete(fileNameUUID: String): Boolean {
        try {
            val file = File("$filePath/$fileNameUUID")
            return if (file.exists()) {
                file.delete()
            } else {
                false
            }
        } catch (e: Exception) {
            throw onException(e)
        }
    }

    /**
     * Remoção de todos os eventos salvos.
     */
    @Synchronized
    override fun deleteAll(): Boolean {
        return try {
            // Removes the userdata folder itself. The next access recreates it through mkdirs. Any
            // failure returns false instead of throwing.
            File(filePath).deleteRecursively()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Carregar o conteúdo armazenado em arquivos de eventos através do nome.
     * @param fileNameUUID nome do arquivo que deseja carregar.
     * @throws Exception caso desconheça tipo de erro ao manipular arquivo.
     */
    @Synchronized
    override fun <T> read(fileNameUUID: String): T? = try {
        val file = File(filePath, fileNameUUID)
        // This mkdirs is called on the target file path itself. If no file exists yet, this makes
        // a directory with the key's name, so createNewFile and the read below fail with an
        // IOException.
        file.mkdirs()
        file.createNewFile()
        FileInputStream(file).use { inputStream ->
            inputStream.bufferedReader(Charsets.UTF_8).use {
                // The cast is unchecked because T is erased. The content is always a String, and a
                // wrong T only fails later, when the caller uses the value.
                it.readText() as T
            }
        }
    } catch (e: Exception) {
        throw onException(e)
    }

    /**
     * Carrega todos os conteúdos armazenados em arquivos de eventos.
     * @throws Exception caso desconheça tipo de erro ao manipular arquivo.
     */
    @Synchronized
    override fun <T> readAll(): List<T>? = try {
        val directory = File(filePath)
        directory.mkdirs()
        directory.createNewFile()
        // Reads every file at any depth. The order of the list follows the file-system walk and is
        // not guaranteed.
        directory.walkTopDown()
            .filterNot { it.isDirectory }
            .mapNotNull {
                FileInputStream(it).use { inputStream ->
                    inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                }
            }.toList() as List<T>
    } catch (e: Exception) {
        throw onException(e)
    }

    /**
     * Escrita no arquivo de eventos.
     * @param fileNameUUID nome do arquivo que o conteudo sera escrito.
     * @param o o conteúdo que sera salvo.
     * @throws Exception caso desconheça tipo de erro ao manipular arquivo.
     */
    @Synchronized
    override fun <T> write(fileNameUUID: String, o: T): Boolean {
        return openFile(fileNameUUID) { file: File ->
            FileOutputStream(file).use {
                // The writer uses the platform default charset, while read and readAll decode as
                // UTF-8. If o is not a String, the cast throws and is mapped to GenericException.
                it.bufferedWriter().use { writer -> writer.write(o as String) }
            }
        }
    }
}
